package com.ralbevex.utils;

/** Result of the payment plugin, parsed from its JSON result string. */
public class ResponsRequestParams4PayBean {

	/**
	 * Has no setters; parsing fills these, so the names must match the result's JSON keys.
	 */
	private String respCode;
	private String respDesc;

	public String getRespCode() {
		return respCode;
	}

	public String getRespDesc() {
		return respDesc;
	}
}
