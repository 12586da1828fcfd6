package com.misara.kadashi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseActivity;

/**
 * Bill manager guide, shown on the first visits: what the bill manager does, then on to the bills.
 */
public class Zhangdan_yindaoActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhangdan_yindao);
		((TextView) findViewById(R.id.head_text_title)).setText("账单管家");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.btn_yindao).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Either button closes the guide. The guide button first opens the bills, so going back
		// from them skips the guide.
		if (v.getId() == R.id.btn_yindao) {
			startActivity(new Intent(this, ZhangdandelActivity.class));
		}
		finish();
	}
}
