/*
 * Write-only request bean shared by several calls, with nine string setters and no getters; each
 * caller fills just the fields its call needs and leaves the rest null.
 */
package com.misara.kadashi.info;

/** Request bean for login, registration, SMS code, password reset, sub-account list and SDK order calls. */
public class RegisterInfo {

	private String mobile;
	private String password;
	private String accessToken;
	private String type;
	private String invite_mobile;
	/**
	 * p, ptid and lfid are stored exactly as given, and nothing here checks their form.
	 */
	private String p;
	private String code;
	private String ptid;
	private String lfid;

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setInvite_mobile(String invite_mobile) {
		this.invite_mobile = invite_mobile;
	}

	public void setP(String p) {
		this.p = p;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setPtid(String ptid) {
		this.ptid = ptid;
	}

	public void setLfid(String lfid) {
		this.lfid = lfid;
	}
}
