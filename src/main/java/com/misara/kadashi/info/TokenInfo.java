package com.misara.kadashi.info;

/** Request bean for the API token call (code 721). */
public class TokenInfo {

	/**
	 * Write-only request bean; account and key stay null until set.
	 */
	private String account;
	private String key;

	public void setAccount(String account) {
		this.account = account;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
