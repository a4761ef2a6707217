/*
 * Builds the six DAOs for one open database and links each entity class to its DAO. For every DAO
 * class the constructor takes that class's entry from the supplied config map, calls a() on it and
 * passes the type to the result, then constructs the DAO from that value and this session.
 * DaoFactory copies the DAOs out, and BillDao gives this session to each Bill it attaches.
 */
package sg.sellefen.model;

import a.a.a.a.d;
import a.a.a.b.a_2;
import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class DaoSession extends c_2 {

    private final a_2 billIdentityScope;
	private final a_2 taxIdentityScope;
	private final a_2 discountIdentityScope;
	private final a_2 itemFriendIdentityScope;
	private final a_2 friendIdentityScope;
	private final a_2 itemIdentityScope;
	
    private final BillDao billDao;
	private final TaxDao taxDao;
	private final DiscountDao discountDao;
	private final Item_FriendDao itemFriendDao;
	private final FriendDao friendDao;
	private final ItemDao itemDao;

    /**
     * The map must hold an entry for each of the six DAO classes. Otherwise get returns null and
     * the chained a() call throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, d type, 
            Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> daoConfigMap) {
        super(db);

        billIdentityScope = daoConfigMap.get(BillDao.class).a();
		billIdentityScope.a(type);

		taxIdentityScope = daoConfigMap.get(TaxDao.class).a();
		taxIdentityScope.a(type);

		discountIdentityScope = daoConfigMap.get(DiscountDao.class).a();
		discountIdentityScope.a(type);

		itemFriendIdentityScope = daoConfigMap.get(Item_FriendDao.class).a();
		itemFriendIdentityScope.a(type);

		friendIdentityScope = daoConfigMap.get(FriendDao.class).a();
		friendIdentityScope.a(type);

		itemIdentityScope = daoConfigMap.get(ItemDao.class).a();
		itemIdentityScope.a(type);
		
        // The DAOs are created only after all six config values are ready, because each
        // constructor takes its value. Each DAO also receives this session.
        billDao = new BillDao(billIdentityScope, this);
		taxDao = new TaxDao(taxIdentityScope, this);
		discountDao = new DiscountDao(discountIdentityScope, this);
		itemFriendDao = new Item_FriendDao(itemFriendIdentityScope, this);
		friendDao = new FriendDao(friendIdentityScope, this);
		itemDao = new ItemDao(itemIdentityScope, this);
		
		// Pairs each entity class with the DAO built above.
		a(Bill.class, billDao);
		a(Tax.class, taxDao);
		a(Discount.class, discountDao);
		a(Item_Friend.class, itemFriendDao);
		a(Friend.class, friendDao);
		a(Item.class, itemDao);
    }
    
    /**
     * The DAO fields are final, so each getter returns the same instance for the whole life of the
     * session.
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

    public Item_FriendDao getItem_FriendDao() {
        return itemFriendDao;
    }

    public TaxDao getTaxDao() {
        return taxDao;
    }

}
