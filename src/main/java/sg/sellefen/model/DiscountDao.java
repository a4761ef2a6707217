/*
 * Does for Discount and the DISCOUNT table what BillDao does for Bill, over four columns. It adds
 * a lookup of every discount whose BILL_ID equals a given bill id, which Bill.getDiscountList
 * calls with the bill's own id.
 */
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
public class DiscountDao extends a_2<Discount, Long> {

    public static final String TABLENAME = "DISCOUNT";

    public static class Properties {
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f DiscountName = new f(1, String.class, "discountName", false, "DISCOUNT_NAME");
        public final static f DiscountValue = new f(2, Double.class, "discountValue", false, "DISCOUNT_VALUE");
        public final static f BillId = new f(3, Long.class, "billId", false, "BILL_ID");
    }

    /**
     * Built on first use by _queryBill_DiscountList and reused after that. It is created while
     * holding this DAO's lock.
     */
    private e<Discount> billIdQuery;


    public DiscountDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        StringBuilder constraint = new StringBuilder();
        
        // DISCOUNT_VALUE is REAL and read back with getDouble. No foreign key is declared, so a
        // discount is tied to a bill only by a matching BILL_ID value.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append(constraint).append("'DISCOUNT' (").append("'_id' INTEGER PRIMARY KEY ,").append("'DISCOUNT_NAME' TEXT,").append("'DISCOUNT_VALUE' REAL,").append("'BILL_ID' INTEGER);").toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db) {
        db.execSQL(new StringBuilder().append("DROP TABLE IF EXISTS 'DISCOUNT'").toString());
    }

    /**
     * Writes the row id SQLite assigned back onto the Discount and returns it as the key.
     */
    @Override
    protected final Long a(Discount entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** Internal query to resolve the "discountList" to-many relationship of Bill. */
    public final List<Discount> _queryBill_DiscountList(Long billId) {
        // The lock keeps two threads from both building the cached query. Each call then works on
        // the value returned by billIdQuery.b(), not on billIdQuery itself, passes billId at index
        // 0, and returns the list from c().
        synchronized (this) {
            if (billIdQuery == null) {
                g queryBuilder = g.a(this);
                queryBuilder.a(Properties.BillId.a(null));
                billIdQuery = queryBuilder.a();
            }
        }
        e<Discount> query = billIdQuery.b();
        query.a(0, billId);
        return query.c();
    }

    /**
     * deleted is not read here, so an existing Discount keeps its in-memory flag.
     */
    @Override
    public final void a(Cursor cursor, Discount entity) {
        entity.setId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        entity.setDiscountName(cursor.isNull(1) ? null : cursor.getString(1));
        entity.setDiscountValue(cursor.isNull(2) ? null : Double.valueOf(cursor.getDouble(2)));
        entity.setBillId(cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3)));
    }

    /**
     * Same pattern as BillDao: clear bindings, then bind only non-null fields in slots 1 to 4.
     * deleted is never bound, so it is not stored.
     */
    @Override
    protected final void a(SQLiteStatement statement, Discount entity) {
        
        statement.clearBindings();
        
        Long id = entity.getId();
        if(id != null) {
            statement.bindLong(1, id);
        }


        String discountName = entity.getDiscountName();
        if(discountName != null) {
            statement.bindString(2, discountName);
        }


        Double discountValue = entity.getDiscountValue();
        if(discountValue != null) {
            statement.bindDouble(3, discountValue.doubleValue());
        }


        Long billId = entity.getBillId();
        if(billId != null) {
            statement.bindLong(4, billId);
        }
    }

    /**
     * A new Discount built here always has deleted set to false.
     */
    @Override
    public final Discount c(Cursor cursor) {
        Discount discount = new Discount((cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0))), (cursor.isNull(1) ? null : cursor.getString(1)), 
                (cursor.isNull(2) ? null : Double.valueOf(cursor.getDouble(2))), 
                (cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3))));
        return discount;
    }

    /**
     * Reads the key from column 0, or null when it is NULL.
     */
    @Override
    public final Long d(Cursor cursor) {
return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
}
    /**
     * A null entity or an unsaved Discount gives a null key.
     */
    @Override
    public final Long e(Discount entity) {
return entity!= null? entity.getId(): null;
}
}
