/*
 * Loads WebSite.changpin_jiesao_new into the shared activity_webview_xin layout with JavaScript
 * enabled, under a title bar whose back arrow finishes the screen.
 */
package com.misara.kadashi.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.WebSite;

/**
 * 关于我们: shows the product introduction page (WebSite.changpin_jiesao_new).
 */
public class AboutUsActivity extends BaseActivity {
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_xin);
		((TextView) findViewById(R.id.head_text_title)).setText("关于我们");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		WebView webView = (WebView) findViewById(R.id.webview_xin);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps in-page navigation inside this WebView instead of opening a
		// browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(WebSite.changpin_jiesao_new);
	}
}
