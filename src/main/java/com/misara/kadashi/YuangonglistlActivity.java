/*
 * Fetches the user's downline once, in onCreate, and shows it in a MeGridView through
 * YuangonglistAdapter. Two static fields pass screen state to the adapter: stringTitle, the rank
 * taken from the "title" extra, and yuangongactivity, this screen. Both are written in onCreate
 * before getData is called, so they are set by the time the rows are built; nothing here clears
 * them, so they keep the values of the most recently created screen.
 */
package com.misara.kadashi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.YuangonglistAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Getmesg_yuangong_list_Info;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;

/**
 * The user's downline of one rank ("title" extra): name, status, register time and phone.
 */
public class YuangonglistlActivity extends BaseActivity implements View.OnClickListener {
	/** Rank shown on every row of YuangonglistAdapter. */
	public static String stringTitle;
	/** The open list, which YuangonglistAdapter starts its phone calls from. */
	public static Activity yuangongactivity;
	private MeGridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yuangonglist);
		// The static fields are assigned before the request so the adapter reads this screen's
		// values and not those of an earlier instance.
		yuangongactivity = this;
		stringTitle = getIntent().getStringExtra("title");
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setText(stringTitle);
		findViewById(R.id.head_img_left).setOnClickListener(this);
		gridView = (MeGridView) findViewById(R.id.gridView_yg);
		getData();
	}

	private void getData() {
		FeedBack params = new FeedBack();
		// The profile id travels in FeedBack's type field, the same way as on the merchant income
		// screen.
		params.setType(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		RequestParam param = new RequestParam(WebSite.huoqu_xiaji_new, params, this, 951);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				ArrayList<Getmesg_yuangong_list_Info> list = (ArrayList<Getmesg_yuangong_list_Info>) result;
				// A null or empty list shows a toast, but the adapter is still set with the list
				// as returned.
				if (list == null || list.size() == 0) {
					Toast.makeText(YuangonglistlActivity.this, "当前没有更多数据...", Toast.LENGTH_SHORT).show();
				}
				gridView.setAdapter(new YuangonglistAdapter(YuangonglistlActivity.this, gridView, list));
			}

			@Override
			public void onFailure(String message) {
				// "" + turns a null message into the text "null".
				Toast.makeText(YuangonglistlActivity.this, "" + message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.head_img_left) {
			finish();
		}
	}
}
