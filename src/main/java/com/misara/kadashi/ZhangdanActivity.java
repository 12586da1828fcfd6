/*
 * Hosts ZhangdanActivity_test_two in R.id.zhangdan_content below a title bar whose back arrow
 * finishes the screen.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseFragmentActivity;

/**
 * 微信账单 (Me tab, under 提现到): hosts the collection-bill page ZhangdanActivity_test_two.
 */
public class ZhangdanActivity extends BaseFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhangdan);
		((TextView) findViewById(R.id.head_text_title)).setText("微信账单");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The fragment is added only on first creation, because after recreation the fragment
		// manager restores it itself, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.zhangdan_content, new ZhangdanActivity_test_two()).commit();
		}
	}
}
