package com.misara.kadashi.info;

/** Reply of code 771: {"data": {url}}. */
public class Get_zhangyumessage_Info {

	/**
	 * Reuses ResultUrl, the flat upload reply type, as the nested data object.
	 */
	private ResultUrl data;

	public ResultUrl getData() {
		return data;
	}
}
