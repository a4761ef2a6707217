/*
 * Maps Tax objects to TAX rows: id, tax name, tax value and bill id, written at statement
 * positions 1 to 4 and read from cursor columns 0 to 3 in createTable's order. The deleted flag of
 * Tax is not stored. _queryBill_TaxList builds one bill query on first use and reuses it for later
 * calls.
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

public class TaxDao extends a_2<Tax, Long> {

    public static final String TABLENAME = "TAX";

    /**
     * Properties of entity Tax.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal equals the cursor column: TaxValue (2) is read from column 2 and bound at
         * position 3.
         */
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f TaxName = new f(1, String.class, "taxName", false, "TAX_NAME");
        public final static f TaxValue = new f(2, Double.class, "taxValue", false, "TAX_VALUE");
        public final static f BillId = new f(3, Long.class, "billId", false, "BILL_ID");
    }

    private e<Tax> billQuery;

    public TaxDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        String constraint = "";
        // TAX_VALUE is REAL, matching the Double field that is bound with bindDouble and read with
        // getDouble.
        db.execSQL("CREATE TABLE " + constraint + "'TAX' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TAX_NAME' TEXT," + // 1: taxName
                "'TAX_VALUE' REAL," + // 2: taxValue
                "'BILL_ID' INTEGER);"); // 3: billId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS 'TAX'");
    }

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, Tax entity) {
        // Clearing first leaves every null field below unbound, so SQLite stores NULL for it
        // rather than a value bound earlier.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String taxName = entity.getTaxName();
        if (taxName != null) {
            stmt.bindString(2, taxName);
        }
 
        Double taxValue = entity.getTaxValue();
        if (taxValue != null) {
            stmt.bindDouble(3, taxValue);
        }
 
        Long billId = entity.getBillId();
        if (billId != null) {
            stmt.bindLong(4, billId);
        }
    }

    /** @inheritdoc */
    @Override
    public final Long d(Cursor cursor) {
        // Column 0 holds the key; NULL there gives null, not 0.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** @inheritdoc */
    @Override
    public final Tax c(Cursor cursor) {
        // Each column is null-checked first so NULL becomes null; deleted is not read and keeps
        // its false default.
        Tax entity = new Tax(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // taxName
            cursor.isNull(2) ? null : cursor.getDouble(2), // taxValue
            cursor.isNull(3) ? null : cursor.getLong(3) // billId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void a(Cursor cursor, Tax entity) {
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setTaxName(cursor.isNull(1) ? null : cursor.getString(1));
        entity.setTaxValue(cursor.isNull(2) ? null : cursor.getDouble(2));
        entity.setBillId(cursor.isNull(3) ? null : cursor.getLong(3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long a(Tax entity, long rowId) {
        // Afterwards e(entity) returns this id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long e(Tax entity) {
        // A null entity returns null rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    /** Returns the taxes that belong to the given bill. */
    public final List<Tax> _queryBill_TaxList(Long billId) {
        // The lock makes the null check and the assignment of billQuery happen together, so it is
        // built at most once even with concurrent callers.
        synchronized (this) {
            if (billQuery == null) {
                g<Tax> queryBuilder = g.a(this);
                // BillId is given null while building; the caller's id only enters per call,
                // below.
                queryBuilder.a(Properties.BillId.a(null));
                billQuery = queryBuilder.a();
            }
        }
        // billId is passed at index 0 of the object from billQuery.b(), not of billQuery itself,
        // and the list from c() is returned.
        e<Tax> query = billQuery.b();
        query.a(0, billId);
        return query.c();
    }

}
