package com.misara.kadashi.info;

/** Flat reply of the file upload (code 23). */
public class ResultUrl {

	/**
	 * Also used as the data object of Get_zhangyumessage_Info (code 771).
	 */
	private String url;

	public String getUrl() {
		return url;
	}
}
