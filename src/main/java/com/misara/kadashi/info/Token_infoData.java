package com.misara.kadashi.info;

/** Flat reply of the API token call (code 721). */
public class Token_infoData {

	/**
	 * Flat reply: accessToken sits at the top level, not under data.
	 */
	private String accessToken;

	public String getAccessToken() {
		return accessToken;
	}
}
