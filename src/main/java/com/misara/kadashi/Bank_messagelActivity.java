/*
 * Collects the holder name, debit-card number, branch and reserved phone, and sends them with the
 * user's profile id to up_zhihang_ms_new. The profile id is read once in onCreate, so up() relies
 * on onCreate having run first. Each submit creates a DialogUtil that both callbacks dismiss.
 * Success closes the screen; failure keeps the form and shows the server message.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.Bank_messageInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

/**
 * Branch information of the settlement (debit) card, asked for by channels that need it
 * (is_cert "1"): holder, card number, branch and reserved phone, sent to up_zhihang_ms_new.
 */
public class Bank_messagelActivity extends BaseActivity implements View.OnClickListener {
	private EditText edit_bank_name, edit_bank_num, edit_bank_list, edit_phone;
	private DialogUtil dialogUtil;
	/**
	 * Profile id of the saved user, cached at creation and reused for every submit.
	 */
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_message);
		((TextView) findViewById(R.id.head_text_title)).setText("支行信息");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.btn_bank_up).setOnClickListener(this);
		edit_bank_name = (EditText) findViewById(R.id.edit_bank_name);
		edit_bank_num = (EditText) findViewById(R.id.edit_bank_num);
		edit_bank_list = (EditText) findViewById(R.id.edit_bank_list);
		edit_phone = (EditText) findViewById(R.id.edit_phone);
		id = SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.btn_bank_up:
			// Values are trimmed before checking, so a field holding only spaces counts as empty.
			up(edit_bank_name.getText().toString().trim(), edit_bank_num.getText().toString().trim(),
					edit_bank_list.getText().toString().trim(), edit_phone.getText().toString().trim());
			break;
		}
	}

	private void up(String bank_name, String bank_num, String bank_list, String phone) {
		// Checks run in field order and stop at the first empty field, so each tap shows one
		// prompt. For example, with name and number filled but branch and phone empty, only the
		// branch prompt appears.
		if (bank_name.length() == 0) {
			ShowToast(context, "请输入持卡人姓名");
		} else if (bank_num.length() == 0) {
			ShowToast(context, "请输入储蓄卡号");
		} else if (bank_list.length() == 0) {
			ShowToast(context, "请输入开户支行");
		} else if (phone.length() == 0) {
			ShowToast(context, "请输入银行预留手机号码");
		} else {
			Bank_messageInfo bankInfo = new Bank_messageInfo();
			bankInfo.setId(id);
			bankInfo.setBank_name(bank_name);
			bankInfo.setBank_num(bank_num);
			bankInfo.setBank_list(bank_list);
			bankInfo.setPhone(phone);
			// Kept in a field so that both response callbacks below can reach it and dismiss it.
			dialogUtil = new DialogUtil(this);
			RequestParam param = new RequestParam(WebSite.up_zhihang_ms_new, bankInfo, this, 862);
			Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
				@Override
				public void onSuccess(Object result) {
					dialogUtil.dismiss();
					Toast.makeText(Bank_messagelActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
					finish();
				}

				@Override
				public void onFailure(String message) {
					dialogUtil.dismiss();
					// On failure the screen and its input stay open; the longer toast gives more
					// time to read the server text.
					Toast.makeText(Bank_messagelActivity.this, "" + message, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
}
