package com.misara.kadashi.info;

/** Reply of the employee status call (code 701): {"data": Yuangongzt_Del}. */
public class Get_yuangongZT_Info {

	/**
	 * Null when the reply has no data object; check it before reading status.
	 */
	private Yuangongzt_Del data;

	public Yuangongzt_Del getData() {
		return data;
	}
}
