/*
 * Stores two strings, bank and ka_bin, each in a public field that also has a getter and setter.
 */
package com.misara.kadashi.info;

public class BankData_binInfo {
	
	public String bank;
	public String ka_bin;
	public String getBank() {
		return bank;
	}
	public void setBank(String bank) {
		this.bank = bank;
	}
	public String getKa_bin() {
		return ka_bin;
	}
	public void setKa_bin(String ka_bin) {
		this.ka_bin = ka_bin;
	}
	
	
}
