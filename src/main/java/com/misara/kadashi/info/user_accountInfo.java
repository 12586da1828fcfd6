/*
 * Plain data holder for an account record: ptid and pcid with their names, plus money and
 * cash_money, all kept as Strings that the accessors store and return unchanged.
 */
package com.misara.kadashi.info;

public class user_accountInfo {
	private String ptid;
	private String pt_name;
	private String pcid;
	private String pc_name;
	/**
	 * money and cash_money are text, not numbers; parse them before comparing or adding, and
	 * expect null until they are set.
	 */
	private String money;
	private String cash_money;
	public String getPtid() {
		return ptid;
	}
	public void setPtid(String ptid) {
		this.ptid = ptid;
	}
	public String getPt_name() {
		return pt_name;
	}
	public void setPt_name(String pt_name) {
		this.pt_name = pt_name;
	}
	public String getPcid() {
		return pcid;
	}
	public void setPcid(String pcid) {
		this.pcid = pcid;
	}
	public String getPc_name() {
		return pc_name;
	}
	public void setPc_name(String pc_name) {
		this.pc_name = pc_name;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getCash_money() {
		return cash_money;
	}
	public void setCash_money(String cash_money) {
		this.cash_money = cash_money;
	}
	
}
