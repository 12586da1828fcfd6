package com.leon.commons.entity;

/** Device credentials read by GetSignParamets to build a request signature. */
public class SignDevice {

	private String uid;
	private String key;

	public String getUid() {
		return uid;
	}

	public String getKey() {
		return key;
	}
}
