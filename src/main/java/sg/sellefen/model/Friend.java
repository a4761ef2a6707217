/*
 * Holds one friend on a bill: the constructor sets the contact details, the paid flag and the bill
 * id. The other fields start empty, false or zero and change only through setters here: a
 * transient icon, a deleted flag, the friend's item list and a total cost.
 */
package sg.sellefen.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Friend {
	private Long id;
	private String friendName;
	private String friendPhoneNumber;
	private String friendPhotoId;
	private String friendContactId;
    private Boolean paid;
    private Long billId;
	/**
	 * transient excludes the bitmap from serialization. It starts null until setIcon is called.
	 */
	private transient Bitmap icon = null;

    private boolean deleted = false;
    /**
     * Starts as an empty list, so getItemList returns null only after setItemList(null).
     */
    private List<Item> itemList = new ArrayList<Item>();
    /**
     * Nothing here computes it. It stays 0.0 until setTotalCost is called.
     */
    private double totalCost = 0.0;


    public Friend() {
    }

    public Friend(Long id, String friendName, String friendPhoneNumber, String friendPhotoId, String friendContactId, Boolean paid, Long billId) {
        this.id = id;
        this.friendName = friendName;
        this.friendPhoneNumber = friendPhoneNumber;
        this.friendPhotoId = friendPhotoId;
        this.friendContactId = friendContactId;
        this.paid = paid;
        this.billId = billId;
    }

    public Long getBillId() {
        return billId;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public String getFriendContactId() {
        return friendContactId;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendPhoneNumber() {
        return friendPhoneNumber;
    }

    public String getFriendPhotoId() {
        return friendPhotoId;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this friend's items.
     */
    public List<Item> getItemList() {
        return itemList;
    }

    public Boolean getPaid() {
        return paid;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFriendContactId(String friendContactId) {
        this.friendContactId = friendContactId;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setFriendPhoneNumber(String friendPhoneNumber) {
        this.friendPhoneNumber = friendPhoneNumber;
    }

    public void setFriendPhotoId(String friendPhotoId) {
        this.friendPhotoId = friendPhotoId;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }
}
