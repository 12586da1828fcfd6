package com.misara.kadashi.info;

/** Reply of the split-profit summary (code 882): {"data": Getqb_frtwo_Info}. */
public class Get_qianbaofr_Info {

	/**
	 * Null when the reply carries no data object; check it before reading.
	 */
	private Getqb_frtwo_Info data;

	public Getqb_frtwo_Info getData() {
		return data;
	}
}
