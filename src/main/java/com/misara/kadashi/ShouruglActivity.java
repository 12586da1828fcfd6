/*
 * Requests the merchants tied to the current user once, in onCreate, and shows them in a
 * MeGridView through ShouruAdapter. The static shactivity holds this screen while it exists, which
 * gives ShouruAdapter an activity to start its phone calls from; onDestroy clears it again. The
 * user's profile id goes out in the type field of a FeedBack object.
 */
package com.misara.kadashi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.ShouruAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Shanghumsg_ListInfo;
import com.misara.kadashi.util.Connect;

import java.util.List;

/**
 * Income by merchant: the merchants the user brought in, with level, phone and total trade.
 */
public class ShouruglActivity extends BaseActivity implements View.OnClickListener {
	/** The open list, which ShouruAdapter starts its phone calls from. */
	public static Activity shactivity;
	private MeGridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shourugl);
		// Assigned before the request starts, so the field is already set when the adapter builds
		// its rows.
		shactivity = this;
		((TextView) findViewById(R.id.head_text_title)).setText("商户收入");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		gridView = (MeGridView) findViewById(R.id.gridView_shouru);
		getData();
	}

	private void getData() {
		FeedBack params = new FeedBack();
		// The profile id is carried in FeedBack's type field; that field is how this request
		// identifies the user.
		params.setType(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		RequestParam param = new RequestParam(WebSite.huoqu_myshanghu_new, params, this, 961);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			@SuppressWarnings("unchecked")
			public void onSuccess(Object result) {
				List<Shanghumsg_ListInfo> list = (List<Shanghumsg_ListInfo>) result;
				// A null or empty list shows a toast, and the adapter is still set with the list
				// exactly as it came back.
				if (list == null || list.size() == 0) {
					Toast.makeText(ShouruglActivity.this, "当前没有更多数据...", Toast.LENGTH_SHORT).show();
				}
				gridView.setAdapter(new ShouruAdapter(ShouruglActivity.this, gridView, list));
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(ShouruglActivity.this, "" + message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Clearing only when the field still points to this instance keeps a newer instance,
		// created before this one is destroyed, from losing its reference.
		if (shactivity == this) {
			shactivity = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.head_img_left) {
			finish();
		}
	}
}
