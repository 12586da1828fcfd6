/*
 * Holds two independent string values, sameday and common, each read and written through its own
 * accessor pair.
 */
package com.misara.kadashi.info;

public class MageInfo {
    private String sameday;
	private String common;
	public String getCommon() {
		return common;
	}
	public void setCommon(String common) {
		this.common = common;
	}
	public String getSameday() {
		return sameday;
	}
	public void setSameday(String sameday) {
		this.sameday = sameday;
	}
	
}
