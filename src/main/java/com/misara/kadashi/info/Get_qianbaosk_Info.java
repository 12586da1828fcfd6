package com.misara.kadashi.info;

/** Reply of the collection summary (code 881): {"data": Getqb_sktwo_Info}. */
public class Get_qianbaosk_Info {

	/**
	 * Null when the reply lacks data; check it before reading the summary.
	 */
	private Getqb_sktwo_Info data;

	public Getqb_sktwo_Info getData() {
		return data;
	}
}
