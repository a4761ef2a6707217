/*
 * Maps Item objects to ITEM rows: id, description, price and bill id, bound at statement positions
 * 1 to 4 and read from cursor columns 0 to 3 in the order createTable declares them. The deleted
 * and checked fields of Item are not columns, so these methods neither save nor overwrite them.
 * _queryBill_ItemList builds its bill query once and reuses it.
 */
package sg.sellefen.model;

import a.a.a.a_2;
import a.a.a.c.e;
import a.a.a.c.g;
import a.a.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class ItemDao extends a_2<Item, Long> {

    public static final String TABLENAME = "ITEM";

    /**
     * Properties of entity Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals equal the cursor column indexes used below; statement positions are one higher,
         * so Price (2) is bound at 3.
         */
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f Desc = new f(1, String.class, "desc", false, "DESC");
        public final static f Price = new f(2, Double.class, "price", false, "PRICE");
        public final static f BillId = new f(3, Long.class, "billId", false, "BILL_ID");
    }

    private e<Item> billQuery;

    public ItemDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        String constraint = "";
        // PRICE is REAL, so prices are bound with bindDouble and read with getDouble.
        db.execSQL("CREATE TABLE " + constraint + "'ITEM' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DESC' TEXT," + // 1: desc
                "'PRICE' REAL," + // 2: price
                "'BILL_ID' INTEGER);"); // 3: billId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS 'ITEM'");
    }

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, Item entity) {
        // Clearing first lets each null field below stay unbound, so SQLite stores NULL for it
        // instead of a value bound earlier.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(2, desc);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(3, price);
        }
 
        Long billId = entity.getBillId();
        if (billId != null) {
            stmt.bindLong(4, billId);
        }
    }

    /** @inheritdoc */
    @Override
    public final Long d(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** @inheritdoc */
    @Override
    public final Item c(Cursor cursor) {
        // A NULL column becomes null rather than being read as a number; the four-argument
        // constructor leaves deleted and checked at their false defaults.
        Item entity = new Item(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // desc
            cursor.isNull(2) ? null : cursor.getDouble(2), // price
            cursor.isNull(3) ? null : cursor.getLong(3) // billId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void a(Cursor cursor, Item entity) {
        // Updates only the four mapped fields; deleted and checked keep their current values.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setDesc(cursor.isNull(1) ? null : cursor.getString(1));
        entity.setPrice(cursor.isNull(2) ? null : cursor.getDouble(2));
        entity.setBillId(cursor.isNull(3) ? null : cursor.getLong(3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long a(Item entity, long rowId) {
        // Afterwards e(entity) returns this same id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long e(Item entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    /** Returns the items that belong to the given bill. */
    public final List<Item> _queryBill_ItemList(Long billId) {
        // The lock makes the null check and the assignment happen together, so billQuery is built
        // at most once.
        synchronized (this) {
            if (billQuery == null) {
                g<Item> queryBuilder = g.a(this);
                queryBuilder.a(Properties.BillId.a(null));
                billQuery = queryBuilder.a();
            }
        }
        // billId is passed at index 0 of the object from billQuery.b(), not of billQuery itself,
        // and the list from c() is returned.
        e<Item> query = billQuery.b();
        query.a(0, billId);
        return query.c();
    }

}
