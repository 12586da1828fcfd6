/*
 * One period of a repayment plan, filled by Gson from keys of the same names; amounts, day and
 * status all stay strings.
 */
package com.misara.kadashi.info;

/** Repayment plan list element. */
public class Zdmsg_anpai_ListInfo {

	private String periods;
	private String play_money;
	private String play_money_day;
	private String status;

	public String getPeriods() {
		return periods;
	}

	public String getPlay_money() {
		return play_money;
	}

	public String getPlay_money_day() {
		return play_money_day;
	}

	public String getStatus() {
		return status;
	}
}
