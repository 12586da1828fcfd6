package com.misara.kadashi.info;

/** Banner image list element (code 39). */
public class AD_DataInfo {

	/**
	 * The image address of one banner; null when the element has no picurl.
	 */
	private String picurl;

	public String getPicurl() {
		return picurl;
	}
}
