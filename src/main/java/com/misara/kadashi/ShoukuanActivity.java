/*
 * Loads the signed-in user's face-to-face collection orders once, when the screen is created, and
 * hands them to AccountTFtListAdapter for the list view. The title bar and the empty view are set
 * up before getdata runs, so the empty text is in place while the request is pending.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.AccountTFtListAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;

/**
 * Collections: the user's face-to-face collection orders with number, amount, time and state.
 */
public class ShoukuanActivity extends BaseActivity {
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoukuan);
		((TextView) findViewById(R.id.head_text_title)).setText("收款订单");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.listV_shoukuan);
		// Until the reply arrives the list has no adapter, so this empty text shows; it also shows
		// when the server returns no orders.
		listView.setEmptyView(findViewById(R.id.textV_shoukuan_empty));
		getdata();
	}

	private void getdata() {
		Order_baseInfo params = new Order_baseInfo();
		// The user id comes from the profile cached by SPConfig, so a logged-in user with a stored
		// profile is a precondition of this screen.
		params.setPaid(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		// Only page 1 is requested; this screen does no paging.
		params.setPage_new("1");
		RequestParam param = new RequestParam(WebSite.OrderFtfListUrl, params, this, 1207);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				listView.setAdapter(new AccountTFtListAdapter(ShoukuanActivity.this,
						(ArrayList<Order_baseInfo>) result, null, null, "2"));
			}

			@Override
			public void onFailure(String message) {
				// Prefixing "" turns a null message into the text "null" instead of passing null
				// to the toast.
				ShowToast(context, "" + message);
			}
		});
	}
}
