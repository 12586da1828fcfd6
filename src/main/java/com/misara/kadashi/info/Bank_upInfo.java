/*
 * Carries nine string fields, each with a plain getter and setter that do no checks, so any value,
 * including null, is accepted. Day counts and the money amount are kept as text too, so callers
 * must parse them before doing arithmetic, and a non-numeric value will fail only at that point.
 */
package com.misara.kadashi.info;

public class Bank_upInfo {
	
	private String bill_month;
	
	private String ka_four_num;
	
	private String ka_name;
	
	private String ka_bankname;
	
	private String bill_begin_day;
	
	private String bill_end_day;
	
	/**
	 * Kept as a String even though it names a count; this class never parses it.
	 */
	private String repay_days;
	
	/**
	 * Stored as text, so no rounding or number format is applied here, and it is returned exactly
	 * as it was set.
	 */
	private String repay_money;
	
	private String id;

	public String getBill_month() {
		return bill_month;
	}

	public void setBill_month(String bill_month) {
		this.bill_month = bill_month;
	}

	public String getKa_four_num() {
		return ka_four_num;
	}

	public void setKa_four_num(String ka_four_num) {
		this.ka_four_num = ka_four_num;
	}

	public String getKa_name() {
		return ka_name;
	}

	public void setKa_name(String ka_name) {
		this.ka_name = ka_name;
	}

	public String getKa_bankname() {
		return ka_bankname;
	}

	public void setKa_bankname(String ka_bankname) {
		this.ka_bankname = ka_bankname;
	}

	public String getBill_begin_day() {
		return bill_begin_day;
	}

	public void setBill_begin_day(String bill_begin_day) {
		this.bill_begin_day = bill_begin_day;
	}

	public String getBill_end_day() {
		return bill_end_day;
	}

	public void setBill_end_day(String bill_end_day) {
		this.bill_end_day = bill_end_day;
	}

	public String getRepay_days() {
		return repay_days;
	}

	public void setRepay_days(String repay_days) {
		this.repay_days = repay_days;
	}

	public String getRepay_money() {
		return repay_money;
	}

	public void setRepay_money(String repay_money) {
		this.repay_money = repay_money;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	

}
