package com.misara.kadashi.info;

/** Reply of the wallet summary (code 600): {"data": Getqb_two_Info}. */
public class Get_qianbaomessage_Info {

	/**
	 * Null when the reply has no data key; guard it before reading the wallet fields.
	 */
	private Getqb_two_Info data;

	public Getqb_two_Info getData() {
		return data;
	}
}
