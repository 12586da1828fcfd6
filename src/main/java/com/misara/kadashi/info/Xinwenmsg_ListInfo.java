package com.misara.kadashi.info;

/** News list element of XinwenlistAdapter. */
public class Xinwenmsg_ListInfo {

	/**
	 * The field name must match the JSON key, since Gson maps by name.
	 */
	private String covers_picture;

	public String getCovers_picture() {
		return covers_picture;
	}
}
