/*
 * Shows one push message: the PushMessage in the "message" extra supplies the title and a
 * converted add time. Without the extra, the two text views keep their layout text.
 */
package com.misara.kadashi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.leon.commons.util.ConvertTime;
import com.misara.kadashi.R;
import com.misara.kadashi.info.PushMessage;

/**
 * 消息详情: the push message passed as the Serializable "message" extra.
 */
public class MessageCenterContentActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_center_content_activity);
		((TextView) findViewById(R.id.head_text_title)).setText("消息详情");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// getSerializableExtra returns null when the screen opens without the extra, which is why
		// the check comes before any field is read.
		PushMessage message = (PushMessage) getIntent().getSerializableExtra("message");
		if (message != null) {
			((TextView) findViewById(R.id.message_title_tv)).setText(message.getTitle());
			((TextView) findViewById(R.id.message_time_tv)).setText(ConvertTime.converttime1(message.getAddtime()));
		}
	}
}
