/*
 * Edits the bank card used for settlement and returns it to the caller. onCreate fills five fields
 * from the starting intent's extras, and the 完成 button runs commit. commit requires only the card
 * number and the bank, then packs all five values into a result intent with code 200 and finishes.
 * The outgoing extra names differ from the incoming ones: "bankname" comes back as "subbranch",
 * "shen_new" as "shen" and "city_new" as "shi", so callers must read the output keys.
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
 * 完善银行卡信息: a form for the settlement card (number, bank, branch, province, city),
 * pre-filled from the extras; 完成 hands it back with result code 200.
 */
public class BindTheBankCardActivity extends BaseActivity {
	private EditText cardno_et, bank_et, subbranch_et, shen_et, shi_et;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_bank_card);
		((TextView) findViewById(R.id.head_text_title)).setText("银行卡信息");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		cardno_et = (EditText) findViewById(R.id.bind_cardno_et);
		bank_et = (EditText) findViewById(R.id.bind_bank_et);
		subbranch_et = (EditText) findViewById(R.id.bind_subbranch_et);
		shen_et = (EditText) findViewById(R.id.bind_shen_et);
		shi_et = (EditText) findViewById(R.id.bind_shi_et);
		// An absent extra gives null here, which leaves that field empty for the user to fill in.
		Intent intent = getIntent();
		cardno_et.setText(intent.getStringExtra("bank_cardno"));
		bank_et.setText(intent.getStringExtra("bank"));
		subbranch_et.setText(intent.getStringExtra("bankname"));
		shen_et.setText(intent.getStringExtra("shen_new"));
		shi_et.setText(intent.getStringExtra("city_new"));
		findViewById(R.id.bind_ok_tv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				commit();
			}
		});
	}

	/**
	 * The checks run in order and stop at the first empty required field, so a missing card number
	 * is reported before a missing bank. Branch, province and city may be blank and are then
	 * returned as empty strings.
	 */
	private void commit() {
		if (StringUtil.isEmpty(cardno_et.getText().toString())) {
			ShowToast(context, "请填写您的银行卡号");
		} else if (StringUtil.isEmpty(bank_et.getText().toString())) {
			ShowToast(context, "请填写开户银行");
		} else {
			Intent data = new Intent();
			data.putExtra("bank_cardno", cardno_et.getText().toString());
			data.putExtra("bank", bank_et.getText().toString());
			data.putExtra("subbranch", subbranch_et.getText().toString());
			data.putExtra("shen", shen_et.getText().toString());
			data.putExtra("shi", shi_et.getText().toString());
			// The code is the literal 200, not RESULT_OK, so the caller's onActivityResult must
			// compare against 200. Leaving through the header icon leaves the default cancelled
			// result.
			setResult(200, data);
			finish();
		}
	}
}
