/*
 * Holds one discount: its id, name, value and the id of its bill. These match DiscountDao's four
 * columns. The deleted flag is neither bound nor read by DiscountDao, so it lives only in memory.
 */
package sg.sellefen.model;

public class Discount {
    private Long id;
    private String discountName;
    private Double discountValue;
    private Long billId;

    /**
     * Starts false and is not set by either constructor.
     */
    private boolean deleted = false;

    public Discount() {
    }

    public Discount(Long id, String discountName, Double discountValue, Long billId) {
        this.id = id;
        this.discountName = discountName;
        this.discountValue = discountValue;
        this.billId = billId;
    }

    public Long getBillId() {
        return billId;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getDeleted() {
        return deleted;
    }

    public String getDiscountName() {
        return discountName;
    }

    public Double getDiscountValue() {
        return discountValue;
    }

    public Long getId() {
        return id;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public void setDiscountValue(Double discountValue) {
        this.discountValue = discountValue;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
