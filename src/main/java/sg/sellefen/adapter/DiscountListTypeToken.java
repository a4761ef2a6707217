package sg.sellefen.adapter;

import java.util.List;

import sg.sellefen.model.Discount;

/**
 * Type token for a list of discounts
 * 
 */
final class DiscountListTypeToken extends com.google.gson.reflect.TypeToken<List<Discount>> 
{
	/**
	 * The concrete List<Discount> argument survives erasure in the generic superclass and gives
	 * getDiscounts its element type.
	 */
	final DiscountAdapter adapter;

	/**
	 * New instance of DiscountListTypeToken
	 * 
	 * @param adapter hosting environment
	 */
	DiscountListTypeToken(DiscountAdapter adapter)
	{
		this.adapter = adapter;
	}
}
