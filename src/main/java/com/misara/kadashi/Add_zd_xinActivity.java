/*
 * Takes a credit-card bill from four input fields and posts it to the save_zd_msg_new address. The
 * save button calls save(), which checks the trimmed fields, packs them into a FeedBack and sends
 * it through Connect. On success the screen closes; on failure it stays open and shows the
 * returned message.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

/**
 * Add a credit-card bill: bank, last four card digits, amount due and due day.
 */
public class Add_zd_xinActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Bank, card-number, amount and due-day inputs, bound in onCreate; save() reads them, so it
	 * only works after onCreate has run.
	 */
	private EditText editT_bank, editT_no, editT_money, editT_day;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_zd_xin);
		((TextView) findViewById(R.id.head_text_title)).setText("添加账单");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.btn_zd_save).setOnClickListener(this);
		editT_bank = (EditText) findViewById(R.id.editT_zd_bank);
		editT_no = (EditText) findViewById(R.id.editT_zd_no);
		editT_money = (EditText) findViewById(R.id.editT_zd_money);
		editT_day = (EditText) findViewById(R.id.editT_zd_day);
	}

	private void save() {
		String bank = editT_bank.getText().toString().trim();
		String no = editT_no.getText().toString().trim();
		String money = editT_money.getText().toString().trim();
		String day = editT_day.getText().toString().trim();
		// The card part must be exactly four characters after trimming, so "123" and "12345" both
		// show the same prompt as an empty field. Amount and day are only checked for being
		// non-empty, not for being numbers.
		if (bank.length() == 0 || no.length() != 4 || money.length() == 0 || day.length() == 0) {
			ShowToast(context, "请填写完整的账单信息");
			return;
		}
		// 表单字段: type 用户 id, name 银行, page 卡号后四位, content 账单金额, lid 还款日
		FeedBack params = new FeedBack();
		// The user id comes from the saved user info, the same chain the other screens here read.
		params.setType(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		params.setName(bank);
		params.setPage(no);
		params.setContent(money);
		params.setLid(day);
		RequestParam param = new RequestParam(WebSite.save_zd_msg_new, params, this, 1211);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				ShowToast(context, "账单已保存");
				// The screen closes only on success, so after a failure the filled form stays open
				// for another try.
				finish();
			}

			@Override
			public void onFailure(String message) {
				ShowToast(context, "" + message);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.btn_zd_save:
			save();
			break;
		default:
			break;
		}
	}
}
