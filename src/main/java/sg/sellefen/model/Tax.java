/*
 * Holds a named tax value for a bill, plus a deleted flag that starts false and is not one of
 * TaxDao's columns, so TaxDao never saves it.
 */
package sg.sellefen.model;

import sg.sellefen.util.GsonModel;

public class Tax extends GsonModel {

	private Long id;
	private String taxName;
	private Double taxValue;
	private Long billId;
	/**
	 * A Tax that TaxDao builds from a row keeps this false, and refreshing it from a cursor leaves
	 * it alone.
	 */
	private Boolean deleted = false;

	public Tax() {
	};

	public Tax(Long id, String taxName, Double taxValue, Long billId) {
		this.id = id;
		this.taxName = taxName;
		this.taxValue = taxValue;
		this.billId = billId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTaxName() {
		return taxName;
	}

	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	public Double getTaxValue() {
		return taxValue;
	}

	public void setTaxValue(Double taxValue) {
		this.taxValue = taxValue;
	}

	public Long getBillId() {
		return billId;
	}

	public void setBillId(Long billId) {
		this.billId = billId;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}
}
