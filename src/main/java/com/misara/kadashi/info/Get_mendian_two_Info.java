/*
 * Holds eight strings behind private fields with plain accessors and no validation. Three setters
 * assign without this. because their fields start with a capital letter while their parameters
 * start in lowercase, so the two names differ and the parameter does not shadow the field.
 */
package com.misara.kadashi.info;

public class Get_mendian_two_Info {
	
	private String msg;
	private String is_fix;
	private String fixUrl;
	private String shopphoto;
	private String BLicense;
	private String Hand_BLicense;
	private String Store_small_ticket;
	private String shopname;
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getIs_fix() {
		return is_fix;
	}
	public void setIs_fix(String is_fix) {
		this.is_fix = is_fix;
	}
	public String getFixUrl() {
		return fixUrl;
	}
	public void setFixUrl(String fixUrl) {
		this.fixUrl = fixUrl;
	}
	public String getShopphoto() {
		return shopphoto;
	}
	public void setShopphoto(String shopphoto) {
		this.shopphoto = shopphoto;
	}
	public String getBLicense() {
		return BLicense;
	}
	/**
	 * The parameter bLicense differs from the field BLicense only by case, so the bare assignment
	 * writes the field. Renaming the parameter to match the field would turn this into a
	 * self-assignment that leaves the field null.
	 */
	public void setBLicense(String bLicense) {
		BLicense = bLicense;
	}
	public String getHand_BLicense() {
		return Hand_BLicense;
	}
	public void setHand_BLicense(String hand_BLicense) {
		Hand_BLicense = hand_BLicense;
	}
	public String getStore_small_ticket() {
		return Store_small_ticket;
	}
	public void setStore_small_ticket(String store_small_ticket) {
		Store_small_ticket = store_small_ticket;
	}
	public String getShopname() {
		return shopname;
	}
	public void setShopname(String shopname) {
		this.shopname = shopname;
	}
	
	
	

}
