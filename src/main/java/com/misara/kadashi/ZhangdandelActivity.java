/*
 * Lists the user's credit-card bills and reloads them in onResume, so they are fetched on first
 * display and again after returning from Add_zd_xinActivity. Each reply replaces the ListView's
 * adapter with a new ZddelAdapter, and a failure shows a toast. Title-bar clicks are dispatched by
 * view id in onClick.
 */
package com.misara.kadashi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.ZddelAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Zdmsg_ListInfo;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;

/**
 * Bill manager: the user's credit-card bills (bank, card, amount due, due day, month); the title
 * bar adds a bill.
 */
public class ZhangdandelActivity extends BaseActivity implements View.OnClickListener {
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhangdandel);
		((TextView) findViewById(R.id.head_text_title)).setText("账单管家");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.right_tv).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listV_zd);
		// There is no fetch in onCreate because onResume always follows it; fetching in both
		// places would request twice.
		listView.setEmptyView(findViewById(R.id.textV_zd_empty));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 新增账单回来后重新加载
		getdata();
	}

	private void getdata() {
		FeedBack params = new FeedBack();
		// The profile id is sent in FeedBack's type field.
		params.setType(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		RequestParam param = new RequestParam(WebSite.zd_new, params, this, 1210);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// A new adapter is built for each reply, so the list is rebuilt from scratch every
				// time the screen resumes.
				listView.setAdapter(new ZddelAdapter(ZhangdandelActivity.this, listView, (ArrayList<Zdmsg_ListInfo>) result));
			}

			@Override
			public void onFailure(String message) {
				// "" + turns a null message into the text "null".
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
			// This only starts the add screen; the reload after coming back happens in onResume.
			startActivity(new Intent(this, Add_zd_xinActivity.class));
			break;
		default:
			break;
		}
	}
}
