package com.misara.kadashi.info;

/** Reply of the credit-card-bound check (code 860): {"data": {is_bang}}. */
public class Get_is_bang_Info {

	/**
	 * Null when the reply lacks data; check it before reading is_bang.
	 */
	private IS_bangding_Del data;

	public IS_bangding_Del getData() {
		return data;
	}
}
