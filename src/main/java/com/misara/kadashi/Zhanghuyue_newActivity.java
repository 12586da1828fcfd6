package com.misara.kadashi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseActivity;

/**
 * Account balance: the balances and profit-share total passed by the wallet ("yuer",
 * "yuer_kuaijie", "fenrunlj"), with the way to withdraw and to the withdrawal history.
 */
public class Zhanghuyue_newActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The raw extra is kept, not the displayed text, so the withdrawal screen gets null or "null"
	 * exactly as received.
	 */
	private String yuer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhanghuyue_new);
		((TextView) findViewById(R.id.head_text_title)).setText("账户余额");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.btn_yue_tixian).setOnClickListener(this);
		findViewById(R.id.textV_yue_mingxi).setOnClickListener(this);
		yuer = getIntent().getStringExtra("yuer");
		((TextView) findViewById(R.id.textV_yue_all)).setText(show(yuer));
		((TextView) findViewById(R.id.textV_yue_kuaijie)).setText(show(getIntent().getStringExtra("yuer_kuaijie")));
		((TextView) findViewById(R.id.textV_yue_fenrunlj)).setText(show(getIntent().getStringExtra("fenrunlj")));
	}

	/** A missing amount (absent or the text "null") shows as 0.00. */
	private static String show(String money) {
		// For example, null or "null" gives "0.00" and "12.50" stays "12.50". Only the exact
		// lowercase "null" is replaced.
		return money == null || money.equals("null") ? "0.00" : money;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.btn_yue_tixian:
			Intent intent = new Intent(this, FenruntixianActivity.class);
			// The raw balance is forwarded unchanged to the withdrawal screen.
			intent.putExtra("yuer", yuer);
			startActivity(intent);
			break;
		case R.id.textV_yue_mingxi:
			// The history screen takes no extras.
			startActivity(new Intent(this, Fenrun_tixiandelActivity_new.class));
			break;
		default:
			break;
		}
	}
}
