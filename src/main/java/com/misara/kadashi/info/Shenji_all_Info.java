package com.misara.kadashi.info;

/** Reply of the version check (code 22): {"data": Shenji_data_info}. */
public class Shenji_all_Info {

	/**
	 * Null when the reply lacks data; check it before reading is_update.
	 */
	private Shenji_data_info data;

	public Shenji_data_info getData() {
		return data;
	}
}
