package sg.sellefen.model;

import a.a.a.f;

public class DiscountDao$Properties {
    public final static f Id = new f(0, Long.class, "id", true, "_id");
    public final static f DiscountName = new f(1, String.class, "discountName", false, "DISCOUNT_NAME");
    public final static f DiscountValue = new f(2, Double.class, "discountValue", false, "DISCOUNT_VALUE");
    /**
     * Ordinal 3 is the BILL_ID column index, which the bill's discount query filters on.
     */
    public final static f BillId = new f(3, Long.class, "billId", false, "BILL_ID");
}
