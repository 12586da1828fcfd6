package com.misara.kadashi.info;

/** Status object of the reply envelope ("result"): status "1" on success, and the message. */
public class ResultInfo {

	/**
	 * Compare status with "1" using equals; any other value, or null, is not success.
	 */
	private String status;
	private String msg;

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}
}
