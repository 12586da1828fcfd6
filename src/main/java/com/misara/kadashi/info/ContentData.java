package com.misara.kadashi.info;

/** Request bean (skey) and flat reply (svalue) of the content endpoint (code 36). */
public class ContentData {

	/**
	 * skey is set before sending; svalue is only filled from the reply.
	 */
	private String skey;
	private String svalue;

	public void setSkey(String skey) {
		this.skey = skey;
	}

	public String getSvalue() {
		return svalue;
	}
}
