/*
 * Describes the schema of the six tables. Static helpers create or drop all of them, the
 * constructor passes each DAO class to a(...), and the nested helpers tie table creation to
 * Android's SQLiteOpenHelper lifecycle. DaoFactory opens the database with DevOpenHelper and
 * builds the session from this object.
 */
package sg.sellefen.model;

import a.a.a.b_2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DaoMaster extends b_2 {
    /**
     * Android compares this value with the version stored in the database file. Raising it makes
     * DevOpenHelper.onUpgrade drop and recreate every table, which discards their rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db) {
        // Each call issues one CREATE TABLE with no IF NOT EXISTS, so this suits only a database
        // without these tables.
        BillDao.createTable(db);
        TaxDao.createTable(db);
        DiscountDao.createTable(db);
        Item_FriendDao.createTable(db);
        FriendDao.createTable(db);
        ItemDao.createTable(db);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db) {
        BillDao.dropTable(db);
        TaxDao.dropTable(db);
        DiscountDao.dropTable(db);
        Item_FriendDao.dropTable(db);
        FriendDao.dropTable(db);
        ItemDao.dropTable(db);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db);
        a(BillDao.class);
        a(TaxDao.class);
        a(DiscountDao.class);
        a(Item_FriendDao.class);
        a(FriendDao.class);
        a(ItemDao.class);
    }

    /**
     * Passes a null cursor factory, so Android's default cursors are used, together with the fixed
     * SCHEMA_VERSION.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, null, DaoMaster.SCHEMA_VERSION);
        }

        /**
         * Android calls this only when the database is first created, so that is the only point
         * where the tables are built.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            DaoMaster.createAllTables(db);
        }
    }

    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Ignores oldVersion and newVersion: every upgrade drops all tables and then calls
         * onCreate to rebuild them empty.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DaoMaster.dropAllTables(db);
            onCreate(db);
        }
    }
}
