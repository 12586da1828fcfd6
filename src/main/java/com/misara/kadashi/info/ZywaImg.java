package com.misara.kadashi.info;

/** Material image element of ZywaData.imgs. */
public class ZywaImg {

	/**
	 * Both URLs are read by field name from each imgs element.
	 */
	private String url;
	private String thumb_url;

	public String getUrl() {
		return url;
	}

	public String getThumb_url() {
		return thumb_url;
	}
}
