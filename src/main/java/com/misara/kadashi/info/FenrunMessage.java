/*
 * Read-only split-profit row; type, splitter and add_time are kept as strings and are null when
 * absent.
 */
package com.misara.kadashi.info;

/** Split-profit bill list element. */
public class FenrunMessage {

	private String type;
	private String splitter;
	private String add_time;

	public String getType() {
		return type;
	}

	public String getSplitter() {
		return splitter;
	}

	public String getAdd_time() {
		return add_time;
	}
}
