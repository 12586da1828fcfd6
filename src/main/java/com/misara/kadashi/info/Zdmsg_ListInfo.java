/*
 * One credit card bill from the data array of code 1210, which Connect.list reads into an
 * ArrayList of these; Gson sets each field from the key of its name, and a missing key leaves
 * null.
 */
package com.misara.kadashi.info;

/** Credit card bill list element. */
public class Zdmsg_ListInfo {

	private String ka_bankname;
	private String ka_name;
	private String ka_four_num;
	private String repay_money;
	private String repay_days;
	private String bill_month;
	private String bank_logo;

	public String getKa_bankname() {
		return ka_bankname;
	}

	public String getKa_name() {
		return ka_name;
	}

	public String getKa_four_num() {
		return ka_four_num;
	}

	public String getRepay_money() {
		return repay_money;
	}

	public String getRepay_days() {
		return repay_days;
	}

	public String getBill_month() {
		return bill_month;
	}

	public String getBank_logo() {
		return bank_logo;
	}
}
