/*
 * One credit card from the data array of code 863, read by Gson through Xinyonlist_msg_Info;
 * missing keys stay null.
 */
package com.misara.kadashi.info;

/** Credit card list element (code 863). */
public class Xinyonlist_data_msInfo {

	private String id;
	private String bank_name;
	private String bank_no;

	public String getId() {
		return id;
	}

	public String getBank_name() {
		return bank_name;
	}

	public String getBank_no() {
		return bank_no;
	}
}
