package sg.sellefen.model;

import a.a.a.a_2;
import a.a.a.f;
import a.a.a.c.e;
import a.a.a.c.g;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * Maps Discount to DISCOUNT. Indexes 0 to 3 must match createTable and Properties.
 */
public class DiscountDao extends a_2 {

    public static final String TABLENAME = "DISCOUNT";

    public static class Properties {
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f DiscountName = new f(1, String.class, "discountName", false, "DISCOUNT_NAME");
        public final static f DiscountValue = new f(2, Double.class, "discountValue", false, "DISCOUNT_VALUE");
        /**
         * Ordinal 3 is the BILL_ID column index, which the bill's discount query filters on.
         */
        public final static f BillId = new f(3, Long.class, "billId", false, "BILL_ID");
    }

    private e<Discount> billIdQuery;


    public DiscountDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        StringBuilder constraint = new StringBuilder();
        
        // BILL_ID has no foreign key. Discounts are tied to bills only by equal values, and
        // removing a bill row leaves its discounts.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append(constraint).append("'DISCOUNT' (").append("'_id' INTEGER PRIMARY KEY ,").append("'DISCOUNT_NAME' TEXT,").append("'DISCOUNT_VALUE' REAL,").append("'BILL_ID' INTEGER);").toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db) {
        db.execSQL(new StringBuilder().append("DROP TABLE IF EXISTS 'DISCOUNT'").toString());
    }

    @Override
    protected final Object a(Object entity, long rowId) {
        ((Discount)entity).setId((long)rowId);
        return Long.valueOf(rowId);
    }

    /** Internal query to resolve the "discountList" to-many relationship of Bill. */
    public final List<Discount> _queryBill_DiscountList(Long billId) {
        // The BILL_ID query is built once under the lock and then reused. Its parameter starts as
        // null and is set per call.
        synchronized (this) {
            if (billIdQuery == null) {
                g queryBuilder = g.a(this);
                queryBuilder.a(Properties.BillId.a(null));
                billIdQuery = queryBuilder.a();
            }
        }
        e<Discount> query = billIdQuery.b();
        // Parameter 0 is the BILL_ID placeholder. A null billId binds null.
        query.a(0, billId);
        return query.c();
    }

    @Override
    public final void a(Cursor cursor, Object entity) {
        ((Discount)entity).setId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        ((Discount)entity).setDiscountName(cursor.isNull(1) ? null : cursor.getString(1));
        ((Discount)entity).setDiscountValue(cursor.isNull(2) ? null : Double.valueOf(cursor.getDouble(2)));
        ((Discount)entity).setBillId(cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)));
    }

    @Override
    protected final void a(SQLiteStatement statement, Object entity) {
        
        // clearBindings is needed because null fields are skipped. Without it, an earlier
        // discount's value would remain in that slot.
        statement.clearBindings();
        
        Long id = ((Discount)entity).getId();
        // A null id stays unbound, so SQLite assigns the row id.
        if(id != null) {
            statement.bindLong(1, (long)id);
        }


        String discountName = ((Discount)entity).getDiscountName();
        if(discountName != null) {
            statement.bindString(2, discountName);
        }


        Double discountValue = ((Discount)entity).getDiscountValue();
        if(discountValue != null) {
            statement.bindDouble(3, discountValue.doubleValue());
        }


        Long billId = ((Discount)entity).getBillId();
        if(billId != null) {
            statement.bindLong(4, (long)billId);
        }
    }

    @Override
    public final Object c(Cursor cursor) {
        Discount discount = new Discount((cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0))), (cursor.isNull(1) ? null : cursor.getString(1)), 
                (cursor.isNull(2) ? null : Double.valueOf(cursor.getDouble(2))), 
                (cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3))));
        return discount;
    }

    @Override
    public final Object d(Cursor cursor) {
// The key comes from _id in column 0 and is null when that column is NULL.
return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
}
    @Override
    public final Object e(Object entity) {
// Null for a null entity or for a discount not yet inserted.
return entity!= null? ((Discount)entity).getId(): null;
}
}
