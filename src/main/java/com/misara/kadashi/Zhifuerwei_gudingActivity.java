/*
 * Shows the fixed-code payment amount and loads the payment page given in "web_url" into a WebView
 * with JavaScript enabled. The title reads 固定码支付 only when "type_input" is "1"; any other value,
 * or none, gives 扫码支付.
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
 * Pay for the store's fixed code: the amount ("money") and the payment QR page ("web_url");
 * "type_input" "1" marks this upgrade payment.
 */
public class Zhifuerwei_gudingActivity extends BaseActivity {
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhifuerwei_guding);
		((TextView) findViewById(R.id.head_text_title)).setText(
				"1".equals(getIntent().getStringExtra("type_input")) ? "固定码支付" : "扫码支付");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.textV_gd_money)).setText("￥ " + getIntent().getStringExtra("money"));
		WebView webView = (WebView) findViewById(R.id.webV_gd_erwei);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("web_url"));
	}
}
