package com.misara.kadashi.info;

/** Request bean for deleting a credit card (code 59). */
public class DelCreditRequest {

	/**
	 * All three ids travel as strings; the setters store them unchanged.
	 */
	private String usid;
	private String mid;
	private String id;

	public void setUsid(String usid) {
		this.usid = usid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setId(String id) {
		this.id = id;
	}
}
