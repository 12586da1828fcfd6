/*
 * Read-only withdrawal record; status, amount, bank, cash_sum and add_time are all strings, so any
 * numeric or status check falls to the caller.
 */
package com.misara.kadashi.info;

/** Withdrawal record element (code 504). */
public class Fenrun_tixianmsg_ListInfo {

	private String status;
	private String add_time;
	private String amount;
	private String bank;
	private String cash_sum;

	public String getStatus() {
		return status;
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getAmount() {
		return amount;
	}

	public String getBank() {
		return bank;
	}

	public String getCash_sum() {
		return cash_sum;
	}
}
