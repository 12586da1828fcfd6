/*
 * Shows the fee-rate table: onCreate looks up the header and list views, and setData then hands
 * the list from the stored level-fee config to a TradingAdapter. The back arrow closes the screen
 * through the onClick switch.
 */
package com.misara.kadashi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misara.kadashi.R;
import com.misara.kadashi.adapter.TradingAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.info.fee_rateInfo;

import java.util.ArrayList;

public class TradingRateActivity extends BaseActivity implements View.OnClickListener {

	private TextView head_text_title;
	private ImageView head_img_left;
	private ListView mlistview;
	private SPConfig spConfig;
	private ArrayList<fee_rateInfo> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trading);

		spConfig = SPConfig.getInstance(this);

		// initview must run before setData, because setData attaches the adapter to the mlistview
		// that initview looks up.
		initview();
		setData();

	}

	private void initview() {
		head_img_left = (ImageView) findViewById(R.id.head_img_left);
		head_img_left.setOnClickListener(this);
		head_text_title = (TextView) findViewById(R.id.head_text_title);
		head_text_title.setText(getResources().getString(R.string.trading_rate));
		mlistview = (ListView) findViewById(R.id.trading_listview);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		default:
			break;
		}

	}

	void setData() {
		// The cast assumes the stored list is an ArrayList; any other List type throws
		// ClassCastException.
		list = (ArrayList<fee_rateInfo>) spConfig.getLevelFree().getList();
		mlistview.setAdapter(new TradingAdapter(this, list));

	}
}
