package com.misara.kadashi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.misara.kadashi.appconfig.SPConfig;

/**
 * QR-code poster screen: the poster screen of ErweimaActivity_zhuce showing the poster that the
 * "sharking" extra names, or the user's own poster (sharelink) when it is absent.
 */
public class ErweimaActivity extends ErweimaActivity_zhuce {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both extras are put on the intent before super.onCreate runs, so they are present for
		// the whole of the parent's onCreate.
		Intent intent = getIntent();
		String sharking = intent.getStringExtra("sharking");
		if (sharking == null) {
			sharking = SPConfig.getInstance(getApplicationContext()).getUserInfo_new().getData().getSharelink();
			intent.putExtra("sharking", sharking);
		}
		// 海报图片即分享链接本身
		if (!intent.hasExtra("urlimg")) {
			intent.putExtra("urlimg", sharking);
		}
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.head_text_title)).setText("分享二维码");
	}
}
