package com.misara.kadashi;

import com.misara.kadashi.appconfig.WebSite;

/**
 * News-source list of the "share to earn" screen: the news list over the posts endpoint.
 */
public class XinwenyuanlistActivity extends XinwenleidelActivity_newall {

	@Override
	protected String listUrl() {
		// Only the endpoint differs; layout, title and item handling come from the parent.
		return WebSite.xinwenyuanlist_new;
	}
}
