package com.misara.kadashi.info;

/** Reply of login and profile calls (codes 2, 27, 256): {"data": LoginData}. */
public class LoginInfo_old {

	/**
	 * The only reply wrapper here with a setter; data may be replaced after parsing.
	 */
	private LoginData data;

	public LoginData getData() {
		return data;
	}

	public void setData(LoginData data) {
		this.data = data;
	}
}
