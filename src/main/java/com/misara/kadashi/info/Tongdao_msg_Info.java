package com.misara.kadashi.info;

import java.util.List;

/** Reply of the pay channel list (code 853): {"data": [Tongdaomsg_ListInfo]}. */
public class Tongdao_msg_Info {

	/**
	 * Null when the reply has no data list; check it before iterating.
	 */
	private List<Tongdaomsg_ListInfo> data;

	public List<Tongdaomsg_ListInfo> getData() {
		return data;
	}
}
