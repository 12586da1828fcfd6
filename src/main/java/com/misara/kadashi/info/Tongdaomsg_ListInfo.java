/*
 * Pay channel row with fourteen read-only strings plus a checked flag, which is the only state
 * callers can change, so marking a row touches no channel data.
 */
package com.misara.kadashi.info;

/** Pay channel list element (code 853). */
public class Tongdaomsg_ListInfo {

	private String name;
	private String img;
	private String rate;
	private String calc_rate;
	private String cash;
	private String status;
	private String msg;
	/**
	 * is_cert and is_sdk are strings rather than booleans, so callers compare their text.
	 */
	private String is_cert;
	private String is_sdk;
	private String url;
	private String day_limit;
	private String order_limit;
	/**
	 * starttime and endtime stay unparsed strings, and any time-window check is left to the
	 * caller.
	 */
	private String starttime;
	private String endtime;
	/**
	 * Starts false on every new instance, and only setChecked changes it.
	 */
	private boolean checked;

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

	public String getRate() {
		return rate;
	}

	public String getCalc_rate() {
		return calc_rate;
	}

	public String getCash() {
		return cash;
	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public String getIs_cert() {
		return is_cert;
	}

	public String getIs_sdk() {
		return is_sdk;
	}

	public String getUrl() {
		return url;
	}

	public String getDay_limit() {
		return day_limit;
	}

	public String getOrder_limit() {
		return order_limit;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
