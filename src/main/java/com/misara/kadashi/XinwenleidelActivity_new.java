package com.misara.kadashi;

import android.os.Bundle;
import android.widget.TextView;

import com.misara.kadashi.appconfig.WebSite;

/**
 * The news of one column ("pid" extra) under its name ("title" extra): the all-news list, narrowed
 * to that column.
 */
public class XinwenleidelActivity_new extends XinwenleidelActivity_newall {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The parent sets the "新闻资讯" title; this replaces it afterwards.
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.head_text_title)).setText(getIntent().getStringExtra("title"));
	}

	@Override
	protected String listUrl() {
		// The parent's onCreate calls this, so "pid" must be in the intent at launch.
		return WebSite.xinwenyuanlist_lei_to_new + "/pid/" + getIntent().getStringExtra("pid");
	}
}
