/*
 * Maps Item_Friend link objects to the ITEM__FRIEND table. The binder writes id, friend id, item
 * id, bill id and the checked flag at statement positions 1 to 5. The readers take them back from
 * cursor columns 0 to 4, in the order createTable declares them. The rowId callback stores its
 * value as the entity id that e() returns; unlike the other DAOs here, this one has no bill query.
 */
package sg.sellefen.model;

import a.a.a.a_2;
import a.a.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class Item_FriendDao extends a_2<Item_Friend, Long> {

    public static final String TABLENAME = "ITEM__FRIEND";

    /**
     * Properties of entity Item_Friend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor column index the readers use; the binder's position is one
         * more, so Checked (4) is bound at 5.
         */
        public final static f Id = new f(0, Long.class, "id", true, "_id");
        public final static f FriendId = new f(1, Long.class, "friendId", false, "FRIEND_ID");
        public final static f ItemId = new f(2, Long.class, "itemId", false, "ITEM_ID");
        public final static f BillId = new f(3, Long.class, "billId", false, "BILL_ID");
        public final static f Checked = new f(4, Boolean.class, "checked", false, "CHECKED");
    }


    public Item_FriendDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db) {
        String constraint = "";
        // The three id columns are plain INTEGERs with no foreign-key constraints, so the schema
        // does not tie them to FRIEND, ITEM or any bill row; CHECKED holds 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "'ITEM__FRIEND' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'FRIEND_ID' INTEGER," + // 1: friendId
                "'ITEM_ID' INTEGER," + // 2: itemId
                "'BILL_ID' INTEGER," + // 3: billId
                "'CHECKED' INTEGER);"); // 4: checked
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS 'ITEM__FRIEND'");
    }

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, Item_Friend entity) {
        // Clearing first keeps a null field below unbound, which SQLite stores as NULL, instead of
        // carrying over an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindLong(2, friendId);
        }
 
        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(3, itemId);
        }
 
        Long billId = entity.getBillId();
        if (billId != null) {
            stmt.bindLong(4, billId);
        }
 
        Boolean checked = entity.getChecked();
        if (checked != null) {
            // true is written as 1 and false as 0.
            stmt.bindLong(5, checked ? 1l: 0l);
        }
    }

    /** @inheritdoc */
    @Override
    public final Long d(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** @inheritdoc */
    @Override
    public final Item_Friend c(Cursor cursor) {
        // NULL columns become null; checked is true for any nonzero stored value, so 1 gives true
        // and 0 gives false.
        Item_Friend entity = new Item_Friend(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getLong(1), // friendId
            cursor.isNull(2) ? null : cursor.getLong(2), // itemId
            cursor.isNull(3) ? null : cursor.getLong(3), // billId
            cursor.isNull(4) ? null : cursor.getShort(4) != 0 // checked
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void a(Cursor cursor, Item_Friend entity) {
        // Overwrites all five fields of an existing object, the id included.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setFriendId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setItemId(cursor.isNull(2) ? null : cursor.getLong(2));
        entity.setBillId(cursor.isNull(3) ? null : cursor.getLong(3));
        entity.setChecked(cursor.isNull(4) ? null : cursor.getShort(4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long a(Item_Friend entity, long rowId) {
        // Afterwards e(entity) returns this value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long e(Item_Friend entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

}
