package com.misara.kadashi.info;

/** Request bean for the material list and download counter (codes 897, 898). */
public class ZywaReq {

	/**
	 * Connect.toParams posts every non-null field as a form field under its name.
	 */
	private String usid;
	private String page;
	private String id;

	public void setUsid(String usid) {
		this.usid = usid;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setId(String id) {
		this.id = id;
	}
}
