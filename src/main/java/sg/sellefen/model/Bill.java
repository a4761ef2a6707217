package sg.sellefen.model;

import a.a.a.d;

import java.util.List;

import sg.sellefen.util.GsonModel;

/**
 *	Data structure of a Bill
 */
public class Bill extends GsonModel{
    /**
     * Field order matches the BILL column order (id, name, owner, isOwner, paid, message,
     * timeStamp), which BillDao reads and binds by index 0 to 6.
     */
    private Long id;
	private String name;
	private String owner;
	private Boolean isOwner;
    private Boolean paid;
    private String message;
	private Long timeStamp;
    
    /** Used to resolve relations */
    transient DaoSession daoSession;

    /** DAO of this entity, set when the entity is attached. */
    transient BillDao billDao;

    public Bill() {
    }

    /**
     * Arguments follow the column order that BillDao.c reads from the cursor.
     */
    public Bill(Long id, String name, String owner, Boolean isOwner, Boolean paid, String message, Long timeStamp) {
        this.id = id;
        this.name = name;
        this.owner = owner;
        this.isOwner = isOwner;
        this.paid = paid;
        this.message = message;
        this.timeStamp = timeStamp;
    }

    /** To-Many Relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<Item> item_ItemList;

    /** To-Many Relationship, resolved on first access. Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<Tax> tax_TaxList;

    /** To-Many Relationship, resolved on first access. Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<Discount> items_DiscountList;
    /** To-Many Relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    private List<Friend> bill_FriendList;

    /**
     * Clearing the cache makes the next getItemList call query again. Do this after items for this
     * bill change in the database, because the cached list is not updated.
     */
    public final synchronized void resetItemList() {
        item_ItemList = null;
    }
    public final synchronized void resetFriendList() {
        bill_FriendList = null;
    }


    /** To-many relationship, resolved on first access. Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Discount> getDiscountList() {
        // The query runs outside the lock and only the first result is kept. Two threads may both
        // query, but both then return the same stored list.
        if (items_DiscountList == null) {
            // daoSession is set only by BillDao's d(Object). A Bill made with its constructors is
            // not attached and throws here.
            if (daoSession == null) {
                throw new d("Entity is detached from DAO context");
            }
            DiscountDao targetDao = daoSession.getDiscountDao();
            List<Discount> itemsNew = targetDao._queryBill_DiscountList(id);
            synchronized (this) {
                if(items_DiscountList == null) {
                    items_DiscountList = itemsNew;
                }
            }
        }
        return items_DiscountList;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Friend> getFriendList() {
        // Same lazy load as getDiscountList, but resetFriendList can clear this cache.
        if (bill_FriendList == null) {
            if (daoSession == null) {
                throw new d("Entity is detached from DAO context");
            }
            FriendDao targetDao = daoSession.getFriendDao();
            List<Friend> friendListNew = targetDao._queryBill_FriendList(id);
            synchronized (this) {
                if(bill_FriendList == null) {
                    bill_FriendList = friendListNew;
                }
            }
        }
        return bill_FriendList;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsOwner() {
        return isOwner;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Item> getItemList() {
        // Same lazy load as getDiscountList, but resetItemList can clear this cache.
        if (item_ItemList == null) {
            if (daoSession == null) {
                throw new d("Entity is detached from DAO context");
            }
            ItemDao targetDao = daoSession.getItemDao();
            List<Item> item_ItemListNew = targetDao._queryBill_ItemList(id);
            synchronized (this) {
                if(item_ItemList == null) {
                    item_ItemList = item_ItemListNew;
                }
            }
        }
        return item_ItemList;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public Boolean getPaid() {
        return paid;
    }

    /** To-many relationship, resolved on first access. Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Tax> getTaxList() {
        // There is no reset for this list, so once loaded it stays cached for the life of this
        // object.
        if (tax_TaxList == null) {
            if (daoSession == null) {
                throw new d("Entity is detached from DAO context");
            }
            TaxDao targetDao = daoSession.getTaxDao();
            List<Tax> tax_TaxListNew = targetDao._queryBill_TaxList(id);
            synchronized (this) {
                if(tax_TaxList == null) {
                    tax_TaxList = tax_TaxListNew;
                }
            }
        }
        return tax_TaxList;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsOwner(Boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }


}
