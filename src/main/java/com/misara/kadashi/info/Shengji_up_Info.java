package com.misara.kadashi.info;

/** Request bean for the level upgrade call (code 322). */
public class Shengji_up_Info {

	/**
	 * toid and usid are sent as text; both stay null until set.
	 */
	private String toid;
	private String usid;

	public void setToid(String toid) {
		this.toid = toid;
	}

	public void setUsid(String usid) {
		this.usid = usid;
	}
}
