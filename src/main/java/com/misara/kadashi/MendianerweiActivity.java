/*
 * Shows the store's fixed-code page from the "web_url" extra in an in-app WebView with JavaScript
 * turned on.
 */
package com.misara.kadashi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseActivity;

/**
 * Store collection code: the page of the store's fixed QR code ("web_url" extra).
 */
public class MendianerweiActivity extends BaseActivity {
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_xin);
		((TextView) findViewById(R.id.head_text_title)).setText("门店收款码");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		WebView webView = (WebView) findViewById(R.id.webview_xin);
		// JavaScript is switched on so that scripts on the loaded page run.
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("web_url"));
	}
}
