package com.misara.kadashi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseActivity;

/**
 * Payment page of a QR order: shows the amount and opens the order's code_url (extra "web_url"),
 * the payment network's page with the code to scan. Extra "money" is the amount; "type_input" is
 * "1" when a customer pays the merchant and "2" when the merchant pays an upgrade fee.
 */
public class ZhifuerweiActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhifuerwei);
		Intent intent = getIntent();
		String web_url = intent.getStringExtra("web_url");
		String money = intent.getStringExtra("money");
		String type_input = intent.getStringExtra("type_input");

		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		TextView textV_tip = (TextView) findViewById(R.id.textV_erwei_tip);
		// Only "2" switches to payer wording; "1", an absent value or anything else shows the
		// collect-from-customer wording.
		if ("2".equals(type_input)) {
			textV_title.setText("扫码支付");
			textV_tip.setText("请扫描下方二维码完成支付");
		} else {
			textV_title.setText("扫码收款");
			textV_tip.setText("请顾客扫描下方二维码付款");
		}
		findViewById(R.id.head_img_left).setOnClickListener(this);
		((TextView) findViewById(R.id.textV_erwei_money)).setText("¥ " + (money == null ? "0.00" : money));

		WebView webView = (WebView) findViewById(R.id.webView_erwei);
		// JavaScript is enabled for the payment page loaded below.
		webView.getSettings().setJavaScriptEnabled(true);
		// With a WebViewClient set, links open inside this view instead of handing off to an
		// external browser.
		webView.setWebViewClient(new WebViewClient());
		// Without "web_url" the view stays blank; the amount still shows, as 0.00 when "money" is
		// absent.
		if (web_url != null) {
			webView.loadUrl(web_url);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.head_img_left) {
			finish();
		}
	}
}
