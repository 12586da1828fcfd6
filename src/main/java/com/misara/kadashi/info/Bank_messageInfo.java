/*
 * Write-only request bean with five string setters and no getters, so its values leave only
 * through code that reads the fields directly.
 */
package com.misara.kadashi.info;

/** Request bean for saving a credit card (code 862). */
public class Bank_messageInfo {

	/**
	 * Stays null if setId is never called, and nothing here supplies a default.
	 */
	private String id;
	private String bank_name;
	private String bank_num;
	private String bank_list;
	private String phone;

	public void setId(String id) {
		this.id = id;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public void setBank_num(String bank_num) {
		this.bank_num = bank_num;
	}

	public void setBank_list(String bank_list) {
		this.bank_list = bank_list;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
