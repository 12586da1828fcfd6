package com.misara.kadashi.info;

/** Reply of the store info call (code 841): {"data": Get_mendian_two_Info}. */
public class Get_mendianmessage_Info {

	/**
	 * Null when the reply lacks a data object; check it before use.
	 */
	private Get_mendian_two_Info data;

	public Get_mendian_two_Info getData() {
		return data;
	}
}
