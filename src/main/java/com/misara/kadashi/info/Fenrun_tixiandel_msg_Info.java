package com.misara.kadashi.info;

import java.util.List;

/** Reply of the withdrawal records (code 504): {"data": [Fenrun_tixianmsg_ListInfo]}. */
public class Fenrun_tixiandel_msg_Info {

	/**
	 * Null when the reply has no data key; check it before iterating.
	 */
	private List<Fenrun_tixianmsg_ListInfo> data;

	public List<Fenrun_tixianmsg_ListInfo> getData() {
		return data;
	}
}
