/*
 * A static result screen whose back icon and OK button both just close it.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseActivity;

/**
 * Payment result after a card payment through the plugin succeeded.
 */
public class ResultActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		((TextView) findViewById(R.id.head_text_title)).setText("支付结果");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.btn_result_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
		// Both ids share one branch, so the back icon and the OK button act the same.
		case R.id.btn_result_ok:
			finish();
			break;
		}
	}
}
