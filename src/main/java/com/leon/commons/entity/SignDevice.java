package com.leon.commons.entity;

/** Device credentials read by GetSignParamets to build a request signature. */
public class SignDevice {

	/**
	 * uid and key are set only by the constructor; there are no setters.
	 */
	private String uid;
	private String key;

	public SignDevice(String uid, String key) {
		this.uid = uid;
		this.key = key;
	}

	public String getUid() {
		return uid;
	}

	public String getKey() {
		return key;
	}
}
