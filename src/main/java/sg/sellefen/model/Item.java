/*
 * Holds one bill item: id, description, price and owning bill id, plus deleted and checked flags
 * that start false and are not among the columns ItemDao reads or writes, so an Item that ItemDao
 * builds from a row starts with both false.
 */
package sg.sellefen.model;

import sg.sellefen.util.GsonModel;

public class Item extends GsonModel {
	/**
	 * Static, so one value is shared by every Item rather than kept per item; both start at 1.
	 */
	public static double totalTax = 1;
	public static double totalDiscount = 1;

	private Long id;
	private String desc;
	private Double price;
	private Long billId;
	private Boolean deleted = false;
	private Boolean checked = false;

	public Item() {
	}

	public Item(Long id, String desc, Double price, Long billId) {
		this.id = id;
		this.desc = desc;
		this.price = price;
		this.billId = billId;
	}

	public Long getId() {
		return id;
	}

	public String getDesc() {
		return desc;
	}

	public Double getPrice() {
		return price;
	}

	public Long getBillId() {
		return billId;
	}

	public void setBillId(Long bill) {
		this.billId = bill;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	public Boolean getChecked() {
		return checked;
	}

	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

}
