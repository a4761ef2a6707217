/*
 * Plain holder for one row linking a friend id, an item id and a bill id with a checked flag;
 * unlike Item, checked has no default and stays null until it is set or loaded.
 */
package sg.sellefen.model;

public class Item_Friend {

    private Long id;
    private Long friendId;
    private Long itemId;
    private Long billId;
    /**
     * Item_FriendDao stores this as 1 or 0 and reads any nonzero value back as true.
     */
    private Boolean checked;

    public Item_Friend() {
    }

    public Item_Friend(Long id, Long friendId, Long itemId, Long billId, Boolean checked) {
        this.id = id;
        this.friendId = friendId;
        this.itemId = itemId;
        this.billId = billId;
        this.checked = checked;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFriendId() {
        return friendId;
    }

    public void setFriendId(Long friendId) {
        this.friendId = friendId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

}
