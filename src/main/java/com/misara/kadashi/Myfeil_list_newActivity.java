/*
 * Shows three level tabs whose names and logos come from the extras and lists the rates of the
 * chosen level. It makes no request: the lists are read from the static pay_type_one, pay_type_two
 * and pay_type_three fields of Shnegji_xiuga2iActivity. Those fields must be filled before this
 * screen opens. The first tab is chosen at start.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.leon.commons.imgutil.Img_headUtil;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.My_feilv_listAdapter;
import com.misara.kadashi.info.Get_dj_list_payeInfo;

import java.util.ArrayList;

/**
 * Rates of the first three levels: one tab a level (name and logo from the extras), the
 * channels and rates of the chosen level from the level list the Level tab loaded.
 */
public class Myfeil_list_newActivity extends BaseActivity implements View.OnClickListener {
	private ListView listView;
	/**
	 * The three tab labels in order, so array index 0, 1, 2 matches the tab passed to show().
	 */
	private TextView[] textV_names;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfeil_list_new);
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setText("等级费率");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView_fl);
		textV_names = new TextView[] { (TextView) findViewById(R.id.textV_fl_one),
				(TextView) findViewById(R.id.textV_fl_two), (TextView) findViewById(R.id.textV_fl_three) };
		// Tab names and logos come straight from the extras; nothing here checks that they are
		// present.
		textV_names[0].setText(getIntent().getStringExtra("one_name"));
		textV_names[1].setText(getIntent().getStringExtra("two_name"));
		textV_names[2].setText(getIntent().getStringExtra("three_name"));
		Img_headUtil.load_img_head_top(this, getIntent().getStringExtra("one_logo"), (ImageView) findViewById(R.id.imageV_fl_one));
		Img_headUtil.load_img_head_top(this, getIntent().getStringExtra("two_logo"), (ImageView) findViewById(R.id.imageV_fl_two));
		Img_headUtil.load_img_head_top(this, getIntent().getStringExtra("three_logo"), (ImageView) findViewById(R.id.imageV_fl_three));
		findViewById(R.id.lay_fl_one).setOnClickListener(this);
		findViewById(R.id.lay_fl_two).setOnClickListener(this);
		findViewById(R.id.lay_fl_three).setOnClickListener(this);
		// The first level is shown and marked when the screen opens.
		show(0);
	}

	/**
	 * Lists the channels of the level at index (0 to 2) and marks its tab.
	 */
	private void show(int index) {
		// 0 selects pay_type_one and 1 selects pay_type_two; every other index, including 2,
		// selects pay_type_three.
		ArrayList<Get_dj_list_payeInfo> list = index == 0 ? Shnegji_xiuga2iActivity.pay_type_one
				: index == 1 ? Shnegji_xiuga2iActivity.pay_type_two : Shnegji_xiuga2iActivity.pay_type_three;
		listView.setAdapter(new My_feilv_listAdapter(this, listView, list));
		for (int i = 0; i < textV_names.length; i++) {
			// For example, show(1) colors the second label blue_public and the other two
			// text_dark, so only the chosen tab stands out.
			textV_names[i].setTextColor(getResources().getColor(i == index ? R.color.blue_public : R.color.text_dark));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.lay_fl_one:
			show(0);
			break;
		case R.id.lay_fl_two:
			show(1);
			break;
		case R.id.lay_fl_three:
			show(2);
			break;
		default:
			break;
		}
	}
}
