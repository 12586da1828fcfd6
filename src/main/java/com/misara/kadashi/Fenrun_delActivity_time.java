/*
 * Lets the user pick a date and, on the query button, sends the profile id and that date to
 * qianbao_fr_x_t. The reply sets the day's total and fills the list through
 * Fenrun_type_threeAdapter. The returned rows are kept in list, so a tapped row can open
 * FenrundelActivity with that category's name, type, is_splittertype and is_fix_qrcode. Nothing
 * loads until the query button is pressed.
 */
package com.misara.kadashi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.Fenrun_type_threeAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Fenrundel_x_ListInfo;
import com.misara.kadashi.info.Get_qianbaofr_Info;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

import java.util.List;
import java.util.Locale;

/**
 * Profit share of one day: pick a date, see that day's total and its categories (each opens its
 * detail).
 */
public class Fenrun_delActivity_time extends BaseActivity implements View.OnClickListener {
	private DatePicker datePicker;
	private TextView textV_sum;
	private ListView listView;
	/**
	 * Rows of the last successful query. It is null until one returns and replaced on each later
	 * query, so positions match the adapter on screen.
	 */
	private List<Fenrundel_x_ListInfo> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenrun_del_time);
		((TextView) findViewById(R.id.head_text_title)).setText("按日期查分润");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.btn_fr_chaxun).setOnClickListener(this);
		datePicker = (DatePicker) findViewById(R.id.datePicker_fr);
		textV_sum = (TextView) findViewById(R.id.textV_fr_time_sum);
		listView = (ListView) findViewById(R.id.listV_fr_time);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes list directly; this lines up because the adapter shown was
				// built from this same list.
				Fenrundel_x_ListInfo info = list.get(position);
				Intent intent = new Intent(Fenrun_delActivity_time.this, FenrundelActivity.class);
				intent.putExtra("name", info.getName());
				intent.putExtra("type", info.getType());
				intent.putExtra("is_splittertype", info.getIs_splittertype());
				intent.putExtra("is_fix_qrcode", info.getIs_fix_qrcode());
				startActivity(intent);
			}
		});
	}

	private void chaxun() {
		FeedBack params = new FeedBack();
		params.setType(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		// 查询日期, 如 2018-03-09
		params.setName(String.format(Locale.US, "%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1,
				datePicker.getDayOfMonth()));
		// The date in the name field uses DatePicker's month, which counts from 0, hence the +1:
		// picking the ninth of March gives month 2, sent as 03. Locale.US keeps the digits ASCII
		// whatever the device locale.
		RequestParam param = new RequestParam(WebSite.qianbao_fr_x_t, params, this, 882);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				Get_qianbaofr_Info info = (Get_qianbaofr_Info) result;
				// The total is shown exactly as the server sends it, with only a label and unit
				// added around it.
				textV_sum.setText("当日分润: " + info.getData().getSplitter_sum() + " 元");
				list = info.getData().getList();
				// Each query builds a new adapter over the new list instead of updating the old
				// one.
				listView.setAdapter(new Fenrun_type_threeAdapter(Fenrun_delActivity_time.this, listView, list));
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
		case R.id.btn_fr_chaxun:
			chaxun();
			break;
		default:
			break;
		}
	}
}
