package com.misara.kadashi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misara.kadashi.R;

/**
 * 拍照示例: example pictures of the four verification photos and what they must show.
 */
public class ExampleActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_example);
		((TextView) findViewById(R.id.head_text_title)).setText("拍照示例");
		// The header's left image acts as back. It only closes this screen, and no result is set.
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
