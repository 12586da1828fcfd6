/*
 * Lets the user pick a date and, on the query button, sends the profile id and that date to
 * tixian_del_tm. The returned withdrawals of that day fill the list through
 * Fenrun_tixiandelAdapter. A failure only shows the message and leaves the previous list in place.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.Fenrun_tixiandelAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Fenrun_tixiandel_msg_Info;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

import java.util.Locale;

/**
 * Withdrawals of one day: pick a date, see the withdrawals made that day.
 */
public class Fenrun_tixiandelActivity_new_time extends BaseActivity implements View.OnClickListener {
	private DatePicker datePicker;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenrun_tixiandel_time);
		((TextView) findViewById(R.id.head_text_title)).setText("按日期查提现");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.btn_tx_chaxun).setOnClickListener(this);
		datePicker = (DatePicker) findViewById(R.id.datePicker_tx);
		listView = (ListView) findViewById(R.id.listV_tx_time);
		// The empty view shows while the list has no adapter or an empty one, so it is visible
		// before the first query as well as after a query with no rows.
		listView.setEmptyView(findViewById(R.id.textV_tx_time_empty));
	}

	private void chaxun() {
		FeedBack params = new FeedBack();
		params.setType(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		// 查询日期, 如 2018-03-09
		params.setName(String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1,
				datePicker.getDayOfMonth()));
		// The date is formatted as in the daily profit screen: month + 1 because DatePicker months
		// start at 0, Locale.US for ASCII digits.
		RequestParam param = new RequestParam(WebSite.tixian_del_tm, params, this, 504);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// The reply is cast to Fenrun_tixiandel_msg_Info, and its data is handed straight
				// to a new adapter on each query.
				listView.setAdapter(new Fenrun_tixiandelAdapter(Fenrun_tixiandelActivity_new_time.this, listView,
						((Fenrun_tixiandel_msg_Info) result).getData()));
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
		case R.id.btn_tx_chaxun:
			chaxun();
			break;
		default:
			break;
		}
	}
}
