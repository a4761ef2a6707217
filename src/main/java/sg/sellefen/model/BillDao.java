/*
 * Converts between Bill objects and SQLite rows. createTable and dropTable manage the table,
 * a(SQLiteStatement, Bill) writes a Bill into statement slots 1 to 7, and c and a(Cursor, Bill)
 * read cursor columns 0 to 6 into a new or an existing Bill. d(Bill) then gives the entity this
 * DAO's session, which Bill's lazy list getters need. In both directions booleans are stored as
 * INTEGER 1 or 0 and null fields as SQL NULL.
 */
package sg.sellefen.model;

import a.a.a.a_2;
import a.a.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps Bill to the BILL table. The cursor and statement indexes here must match the createTable
 * column order and the Properties ordinals.
 */
public class BillDao extends a_2<Bill, Long> {

    /**
     * The SQL strings below write 'BILL' out by hand, so a rename must change them as well as this
     * constant.
     */
    public static final String TABLENAME = "BILL";

    /**
     * Each ordinal is a cursor column position, and the statement slot is the ordinal plus one
     * because SQLiteStatement bindings start at 1: Name is read from column 1 and bound at slot 2.
     */
    public static class Properties {
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f Name = new f(1, String.class, "name", false, "NAME");
        public final static f Owner = new f(2, String.class, "owner", false, "OWNER");
        public final static f IsOwner = new f(3, Boolean.class, "isOwner", false, "IS_OWNER");
        public final static f Paid = new f(4, Boolean.class, "paid", false, "PAID");
        public final static f Message = new f(5, String.class, "message", false, "MESSAGE");
        public final static f TimeStamp = new f(6, Long.class, "timeStamp", false, "TIME_STAMP");
    }

    /**
     * Kept so that d(Bill) can hand it to each Bill this DAO attaches.
     */
    private DaoSession daoSession;


    public BillDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        StringBuilder constraint = new StringBuilder();
        
        // _id is INTEGER PRIMARY KEY, so SQLite assigns a row id when it is inserted as NULL.
        // There is no IF NOT EXISTS, so this must run only on a database that has no BILL table
        // yet, as onCreate ensures.
        db.execSQL(new StringBuilder().append("CREATE TABLE ").append(constraint).append("'BILL' (").append("'_id' INTEGER PRIMARY KEY ,").append("'NAME' TEXT,").append("'OWNER' TEXT,").append("'IS_OWNER' INTEGER,").append("'PAID' INTEGER,").append("'MESSAGE' TEXT,").append("'TIME_STAMP' INTEGER);").toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db) {
        // IF EXISTS lets this run without error on a database that never had the table.
        db.execSQL(new StringBuilder().append("DROP TABLE IF EXISTS 'BILL'").toString());
    }

    /**
     * Stores the row id SQLite assigned on the entity and returns it as the key, so after an
     * insert that gets row 42 the Bill's id is 42.
     */
    @Override
    protected final Long a(Bill entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Overwrites every field of an existing Bill. A NULL column gives a null field, not a default,
     * and a boolean is true for any non-zero value, so a stored 2 also reads as true.
     */
    @Override
    public final void a(Cursor cursor, Bill entity) {
        entity.setId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        entity.setName(cursor.isNull(1) ? null : cursor.getString(1));
        entity.setOwner(cursor.isNull(2) ? null : cursor.getString(2));
        entity.setIsOwner(cursor.isNull(3) ? null : Boolean.valueOf(cursor.getShort(3) != 0));
        entity.setPaid(cursor.isNull(4) ? null : Boolean.valueOf(cursor.getShort(4) != 0));
        entity.setMessage(cursor.isNull(5) ? null : cursor.getString(5));
        entity.setTimeStamp(cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6)));
    }

    /**
     * Bindings are cleared first so that a reused statement carries no values from the previous
     * entity. A null field is simply left unbound, which SQLite treats as NULL: paid true with
     * message null gives 1 in slot 5 and NULL in slot 6.
     */
    @Override
    protected final void a(SQLiteStatement statement, Bill entity) {
        
        statement.clearBindings();
        
        Long id = entity.getId();
        // With a null id, _id is inserted as NULL and SQLite picks the row id, which a(Bill, long)
        // then writes back.
        if(id != null) {
            statement.bindLong(1, id);
        }
        
        String name = entity.getName();
        if(name != null) {
            statement.bindString(2, name);
        }
        
        String owner = entity.getOwner();
        if(owner != null) {
            statement.bindString(3, owner);
        }
        
        Boolean isOwner = entity.getIsOwner();
        if(isOwner != null) {
            statement.bindLong(4, isOwner.booleanValue() ? 1L : 0L);
        }
        
        Boolean paid = entity.getPaid();
        if(paid != null) {
            statement.bindLong(5, paid.booleanValue() ? 1L : 0L);
        }
        
        String message = entity.getMessage();
        if(message != null) {
            statement.bindString(6, message);
        }
        
        Long timeStamp = entity.getTimeStamp();
        if(timeStamp != null) {
            statement.bindLong(7, timeStamp);
        }
    }

    /**
     * Builds a new Bill with the same per-column conversions as a(Cursor, Bill), so the two must
     * be changed together.
     */
    @Override
    public final Bill c(Cursor cursor) {
        Bill bill = new Bill((cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0))), (cursor.isNull(1) ? null : cursor.getString(1)), 
                (cursor.isNull(2) ? null : cursor.getString(2)), (cursor.isNull(3) ? null : Boolean.valueOf(cursor.getShort(3)
                != 0)), (cursor.isNull(4) ? null : Boolean.valueOf(cursor.getShort(4) != 0)), 
                (cursor.isNull(5) ? null : cursor.getString(5)), (cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6))));
        return bill;
    }

    /**
     * Reads only the key, from column 0, giving null when it is NULL.
     */
    @Override
    public final Long d(Cursor cursor) {
return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
}

    /** @inheritdoc */
    @Override
    protected final void d(Bill entity) {
        // After the base call, the entity gets this session and the session's BillDao. That is
        // what lets Bill.getItemList and the other list getters query instead of throwing the
        // detached error. With a null session both fields stay null.
        super.d(entity);
        entity.daoSession = this.daoSession;
        entity.billDao = this.daoSession != null ? this.daoSession.getBillDao() : null;

    }

    /**
     * The key is the entity's id, so both a null entity and a Bill that was never saved give null.
     */
    @Override
    public final Long e(Bill entity) {
return entity!= null? entity.getId(): null;
}
}
