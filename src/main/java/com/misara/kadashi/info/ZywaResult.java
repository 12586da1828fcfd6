package com.misara.kadashi.info;

import java.util.List;

/** Reply of the material list (code 897): {"data": [ZywaData]}. */
public class ZywaResult {

	/**
	 * Stays null when the reply has no data array.
	 */
	private List<ZywaData> data;

	public List<ZywaData> getData() {
		return data;
	}
}
