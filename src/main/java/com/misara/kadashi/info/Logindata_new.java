/*
 * Pairs a nested Loginuser_info with two string fields, wecha_id and url. All three are stored by
 * reference through plain accessors, with no checks.
 */
package com.misara.kadashi.info;

public class Logindata_new {
	/**
	 * Held by reference, so changing the returned object changes this one's state.
	 */
	private Loginuser_info userinfo;
	private String wecha_id;
	private String url;
	
	public Loginuser_info getUserinfo() {
		return userinfo;
	}
	public void setUserinfo(Loginuser_info userinfo) {
		this.userinfo = userinfo;
	}
	public String getWecha_id() {
		return wecha_id;
	}
	public void setWecha_id(String wecha_id) {
		this.wecha_id = wecha_id;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
