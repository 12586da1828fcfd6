package com.misara.kadashi.info;

import java.util.List;

/** Reply of the news list (code 891): {"data": [Xinwen_lei_msgInfo]}. */
public class Xinwen_lei_Info {

	/**
	 * Filled by Gson from the reply; stays null when the reply has no data field.
	 */
	private List<Xinwen_lei_msgInfo> data;

	public List<Xinwen_lei_msgInfo> getData() {
		return data;
	}
}
