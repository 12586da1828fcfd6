package com.misara.kadashi.info;

import java.util.List;

/** Reply of the credit card list (code 863): {"data": [Xinyonlist_data_msInfo]}. */
public class Xinyonlist_msg_Info {

	/**
	 * Stays null when the reply carries no data array.
	 */
	private List<Xinyonlist_data_msInfo> data;

	public List<Xinyonlist_data_msInfo> getData() {
		return data;
	}
}
