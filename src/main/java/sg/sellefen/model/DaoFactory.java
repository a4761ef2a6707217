/*
 * Opens the app database once and serves the six DAOs of a single DaoSession from static fields.
 * The first getInstance call opens the database named share_your_bills through DevOpenHelper,
 * builds DaoMaster and DaoSession, and copies each DAO out. Later calls return the same instance
 * and ignore their Context.
 */
package sg.sellefen.model;

import a.a.a.a.d;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DaoFactory {
    private static DaoFactory instance = null;

    private static BillDao billDao;
    private static Item_FriendDao itemFriendDao;
    private static FriendDao friendDao;
    private static ItemDao itemDao;
    private static TaxDao taxDao;
    private static DiscountDao discountDao;

    /**
     * Synchronized, so two concurrent first calls cannot open two databases or build two sessions.
     */
    public static synchronized DaoFactory getInstance(Context context) {
        if (instance == null) {
            DaoMaster.DevOpenHelper helper = new
                    DaoMaster.DevOpenHelper(context, "share_your_bills");
            // On a new file this runs the helper's onCreate, and when the stored version is below
            // SCHEMA_VERSION it runs onUpgrade.
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            DaoSession daoSession = new DaoSession(daoMaster.a, d.Session, daoMaster.c);

            billDao = daoSession.getBillDao();
            itemFriendDao = daoSession.getItem_FriendDao();
            friendDao = daoSession.getFriendDao();
            itemDao = daoSession.getItemDao();
            taxDao = daoSession.getTaxDao();
            discountDao = daoSession.getDiscountDao();
            // set last, so a failed open leaves no instance without DAOs
            instance = new DaoFactory();
        }

        return instance;
    }

    /**
     * Private constructor to prevent instantiation.
     */
    private DaoFactory() {
    }

    /**
     * These getters return the statics filled in getInstance. Because the constructor is private,
     * an instance exists only once they are set.
     */
    public BillDao getBillDao() {
        return billDao;
    }

    public DiscountDao getDiscountDao() {
        return discountDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public ItemDao getItemDao() {
        return itemDao;
    }

    public Item_FriendDao getItemFriendDao() {
        return itemFriendDao;
    }

    public TaxDao getTaxDao() {
        return taxDao;
    }
}
