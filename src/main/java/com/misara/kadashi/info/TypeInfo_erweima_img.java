package com.misara.kadashi.info;

/** Reply of the QR share link call (code 886): {"data": {sharelink}}. */
public class TypeInfo_erweima_img {

	/**
	 * TypeInfo_erweima_img_x extends this class, so code 888 uses this shape too.
	 */
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {

		private String sharelink;

		public String getSharelink() {
			return sharelink;
		}
	}
}
