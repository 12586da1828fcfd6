/*
 * Withdrawal screen. It shows the balance passed in the "yuer" extra at once, then replaces it
 * with the balance from qianbao_yue_x. The withdraw button sends the entered amount with the user
 * id to tixian_jiekou_new; on success it opens the withdrawal history and closes. The title bar's
 * right text also opens that history.
 */
package com.misara.kadashi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Getqb_yuetwo_Info;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

/**
 * Withdraw: shows the withdrawable balance and sends an amount to withdraw; the title bar opens
 * the withdrawal history.
 */
public class FenruntixianActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Profile id read once in onCreate and used by both the balance and the withdrawal requests.
	 */
	private String id;
	private TextView textV_yue;
	private EditText editT_money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenruntixian);
		((TextView) findViewById(R.id.head_text_title)).setText("提现");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.right_tv).setOnClickListener(this);
		findViewById(R.id.btn_tixian).setOnClickListener(this);
		textV_yue = (TextView) findViewById(R.id.textV_tx_yue);
		editT_money = (EditText) findViewById(R.id.editT_tx_money);
		id = SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId();
		String yuer = getIntent().getStringExtra("yuer");
		// The literal text "null" is skipped as well as a real null, so a caller that passed a
		// missing balance as text does not show that word.
		if (yuer != null && !yuer.equals("null")) {
			textV_yue.setText(yuer);
		}
		// The balance is always fetched again, so the passed value is only shown until the reply
		// arrives.
		getYue();
	}

	private void getYue() {
		FeedBack params = new FeedBack();
		params.setType(id);
		RequestParam param = new RequestParam(WebSite.qianbao_yue_x, params, this, 1203);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// Concatenating with "" turns the returned remaining sum into text, whatever its
				// type.
				textV_yue.setText("" + ((Getqb_yuetwo_Info) result).getRemain_sum());
			}

			@Override
			public void onFailure(String message) {
				ShowToast(context, "" + message);
			}
		});
	}

	private void tixian() {
		String money = editT_money.getText().toString().trim();
		// Only emptiness is checked before sending; the amount is not compared with the shown
		// balance here.
		if (money.length() == 0) {
			ShowToast(context, "请输入提现金额");
			return;
		}
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setMoney(money);
		RequestParam param = new RequestParam(WebSite.tixian_jiekou_new, params, this, 1204);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				ShowToast(context, "提现申请已提交");
				// The history opens before this screen finishes, so going back from the history
				// skips the finished withdrawal form.
				startActivity(new Intent(FenruntixianActivity.this, Fenrun_tixiandelActivity_new.class));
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
		case R.id.right_tv:
			// Opens the history without closing this screen, so back returns to the form.
			startActivity(new Intent(this, Fenrun_tixiandelActivity_new.class));
			break;
		case R.id.btn_tixian:
			tixian();
			break;
		default:
			break;
		}
	}
}
