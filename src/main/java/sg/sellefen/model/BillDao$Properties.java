package sg.sellefen.model;

import a.a.a.f;

/**
 * The first argument is the column index used by BillDao and must follow createTable's order. Only
 * Id is marked as the key column, "_id".
 */
public class BillDao$Properties {
    public final static f Id = new f(0, Long.class, "id", true, "_id");
    public final static f Name = new f(1, String.class, "name", false, "NAME");
    public final static f Owner = new f(2, String.class, "owner", false, "OWNER");
    public final static f IsOwner = new f(3, Boolean.class, "isOwner", false, "IS_OWNER");
    public final static f Paid = new f(4, Boolean.class, "paid", false, "PAID");
    public final static f Message = new f(5, String.class, "message", false, "MESSAGE");
    public final static f TimeStamp = new f(6, Long.class, "timeStamp", false, "TIME_STAMP");
}
