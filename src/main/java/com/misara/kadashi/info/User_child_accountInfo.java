/*
 * Read-only sub-account row; split is a raw string returned unparsed, and each getter gives null
 * when its field is absent.
 */
package com.misara.kadashi.info;

/** Sub-account list element (code 25). */
public class User_child_accountInfo {

	private String name;
	private String mobile;
	private String account;
	private String split;

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getAccount() {
		return account;
	}

	public String getSplit() {
		return split;
	}
}
