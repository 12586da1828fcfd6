/*
 * Read-only collection record; money, rate and fee are separate strings, so nothing here derives
 * fee from money and rate or checks that they agree.
 */
package com.misara.kadashi.info;

/** Collection record list element. */
public class Shoukuanmsg_ListInfo {

	private String sn;
	private String addtime;
	private String money;
	private String rate;
	private String fee;
	private String status;

	public String getSn() {
		return sn;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getMoney() {
		return money;
	}

	public String getRate() {
		return rate;
	}

	public String getFee() {
		return fee;
	}

	public String getStatus() {
		return status;
	}
}
