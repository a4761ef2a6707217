/*
 * Maps Friend objects to FRIEND rows and back. createTable declares seven columns in the order the
 * Properties ordinals give. The binder writes an entity's fields into one-based statement
 * positions, and the readers take them from zero-based cursor columns in that same order. The
 * rowId callback stores its value as the entity's id, which e() then returns.
 * _queryBill_FriendList builds one bill query on first use and reuses it afterwards.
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

public class FriendDao extends a_2<Friend, Long> {

    public static final String TABLENAME = "FRIEND";

    /**
     * Properties of entity Friend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal: Paid is 5, so the readers take it from
         * cursor column 5 and the binder puts it at statement position 6.
         */
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f FriendName = new f(1, String.class, "friendName", false, "FRIEND_NAME");
        public final static f FriendPhoneNumber = new f(2, String.class, "friendPhoneNumber", false, "FRIEND_PHONE_NUMBER");
        public final static f FriendPhotoId = new f(3, String.class, "friendPhotoId", false, "FRIEND_PHOTO_ID");
        public final static f FriendContactId = new f(4, String.class, "friendContactId", false, "FRIEND_CONTACT_ID");
        public final static f Paid = new f(5, Boolean.class, "paid", false, "PAID");
        public final static f BillId = new f(6, Long.class, "billId", false, "BILL_ID");
    }

    /**
     * Set only once, inside the lock in _queryBill_FriendList, and reused by every later call to
     * that method.
     */
    private e<Friend> billQuery;

    public FriendDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        String constraint = "";
        db.execSQL("CREATE TABLE " + constraint + "'FRIEND' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'FRIEND_NAME' TEXT," + // 1: friendName
                "'FRIEND_PHONE_NUMBER' TEXT," + // 2: friendPhoneNumber
                "'FRIEND_PHOTO_ID' TEXT," + // 3: friendPhotoId
                "'FRIEND_CONTACT_ID' TEXT," + // 4: friendContactId
                "'PAID' INTEGER," + // 5: paid
                "'BILL_ID' INTEGER);"); // 6: billId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS 'FRIEND'");
    }

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, Friend entity) {
        // Clearing first means a field skipped below because it is null leaves its parameter
        // unbound, which SQLite treats as NULL, rather than keeping a value bound earlier on this
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String friendName = entity.getFriendName();
        if (friendName != null) {
            stmt.bindString(2, friendName);
        }
 
        String friendPhoneNumber = entity.getFriendPhoneNumber();
        if (friendPhoneNumber != null) {
            stmt.bindString(3, friendPhoneNumber);
        }
 
        String friendPhotoId = entity.getFriendPhotoId();
        if (friendPhotoId != null) {
            stmt.bindString(4, friendPhotoId);
        }
 
        String friendContactId = entity.getFriendContactId();
        if (friendContactId != null) {
            stmt.bindString(5, friendContactId);
        }
 
        Boolean paid = entity.getPaid();
        if (paid != null) {
            // Stored as 1 for true and 0 for false, matching the INTEGER PAID column.
            stmt.bindLong(6, paid ? 1l: 0l);
        }
 
        Long billId = entity.getBillId();
        if (billId != null) {
            stmt.bindLong(7, billId);
        }
    }

    /** @inheritdoc */
    @Override
    public final Long d(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** @inheritdoc */
    @Override
    public final Friend c(Cursor cursor) {
        // Each column is null-checked before it is read, so NULL comes back as null, not a number;
        // paid is true for any nonzero value, so a stored 1 reads true and 0 reads false.
        Friend entity = new Friend(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // friendName
            cursor.isNull(2) ? null : cursor.getString(2), // friendPhoneNumber
            cursor.isNull(3) ? null : cursor.getString(3), // friendPhotoId
            cursor.isNull(4) ? null : cursor.getString(4), // friendContactId
            cursor.isNull(5) ? null : cursor.getShort(5) != 0, // paid
            cursor.isNull(6) ? null : cursor.getLong(6) // billId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void a(Cursor cursor, Friend entity) {
        // Uses the same mapping as the constructor path, but overwrites every field of an existing
        // Friend, the id included.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setFriendName(cursor.isNull(1) ? null : cursor.getString(1));
        entity.setFriendPhoneNumber(cursor.isNull(2) ? null : cursor.getString(2));
        entity.setFriendPhotoId(cursor.isNull(3) ? null : cursor.getString(3));
        entity.setFriendContactId(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setPaid(cursor.isNull(5) ? null : cursor.getShort(5) != 0);
        entity.setBillId(cursor.isNull(6) ? null : cursor.getLong(6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long a(Friend entity, long rowId) {
        // After this, e(entity) returns the same value that is returned here.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long e(Friend entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    /** Returns the friends that belong to the given bill. */
    public final List<Friend> _queryBill_FriendList(Long billId) {
        // Locking on the DAO makes the null check and the assignment of billQuery happen together,
        // so it is built at most once even with concurrent callers.
        synchronized (this) {
            if (billQuery == null) {
                g<Friend> queryBuilder = g.a(this);
                queryBuilder.a(Properties.BillId.a(null));
                billQuery = queryBuilder.a();
            }
        }
        // The caller's billId goes to index 0 of the object from billQuery.b(), not into billQuery
        // itself, whose build above used null for BillId; the result of c() on that object is
        // returned.
        e<Friend> query = billQuery.b();
        query.a(0, billId);
        return query.c();
    }

}
