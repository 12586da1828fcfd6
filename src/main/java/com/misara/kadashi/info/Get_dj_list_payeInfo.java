/*
 * Read-only channel terms of a level; rate, cash, day_max and max stay strings, so callers must
 * parse them before any arithmetic. MyTongdaomsg_ListInfo reuses these getters by extending this
 * class.
 */
package com.misara.kadashi.info;

/** Pay channel element of a level (Get_dj_listDataInfo.pay_type). */
public class Get_dj_list_payeInfo {

	private String name;
	private String rate;
	private String cash;
	private String day_max;
	private String max;
	private String logo;
	private String remark;

	public String getName() {
		return name;
	}

	public String getRate() {
		return rate;
	}

	public String getCash() {
		return cash;
	}

	public String getDay_max() {
		return day_max;
	}

	public String getMax() {
		return max;
	}

	public String getLogo() {
		return logo;
	}

	public String getRemark() {
		return remark;
	}
}
