package sg.sellefen.event;

/**
 * Event object for tax rate and discount rate change
 */
public final class RateChangeEvent {
	public double taxRate = 0;
	public double discountRate = 0;
	
	/**
	 * ItemFragment ignores rates of zero or less and keeps the previous ones.
	 */
	public RateChangeEvent(double taxRate, double discountRate) {
		super();
		this.discountRate = discountRate;
		this.taxRate = taxRate;
	}
	
}
