/*
 * One bill entry from the data array of code 1202, which Connect reads as an ArrayList of these.
 */
package com.misara.kadashi.info;

/** Bill list element. */
public class Zhangdan_twoMessage {

	private String type;
	private String money;
	private String addtime;
	private String status;

	public String getType() {
		return type;
	}

	public String getMoney() {
		return money;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getStatus() {
		return status;
	}
}
