/*
 * One screen serves both viewing and editing: the boolean "flag" extra, false when absent, enables
 * the field and shows the save button. On save, non-empty text is returned to the caller as the
 * "address" extra with result code 200; empty text only shows a toast, and the screen stays open.
 */
package com.misara.kadashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbevex.utils.StringUtil;
import com.misara.kadashi.R;

/**
 * 住址: the merchant's address; editable when the extra "flag" is true (profile to be completed),
 * otherwise it shows the extra "address"; 保存 hands it back with result code 200.
 */
public class AdressActivity extends BaseActivity {
	private EditText address_et;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adress);
		((TextView) findViewById(R.id.head_text_title)).setText("住址");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The default is false, so a caller that omits "flag" gets a read-only view.
		boolean editable = getIntent().getBooleanExtra("flag", false);
		address_et = (EditText) findViewById(R.id.address_et);
		address_et.setText(getIntent().getStringExtra("address"));
		address_et.setEnabled(editable);
		View save = findViewById(R.id.address_ok_tv);
		// In read-only mode the save button is hidden, not just disabled, so its listener below
		// can fire only when the field is editable.
		save.setVisibility(editable ? View.VISIBLE : View.GONE);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtil.isEmpty(address_et.getText().toString())) {
					ShowToast(context, "请填写您的住址");
				} else {
					Intent data = new Intent();
					data.putExtra("address", address_et.getText().toString());
					// Leaving by the back arrow or the back key finishes without setting a result,
					// so the caller receives RESULT_CANCELED and no address.
					setResult(200, data);
					finish();
				}
			}
		});
	}
}
