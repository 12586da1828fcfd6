/*
 * Requests the merchants under the user from my_shangpu_xiaji_new when the screen opens and shows
 * them in a grid through FenxiaoAdapter. A failure only shows the server message.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.FenxiaoAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Fenxiao_ListInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;

/**
 * My merchants: the merchants registered under the user, with name, phone, level and state.
 */
public class Myshanghu_newActivity extends BaseActivity {
	private MeGridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myshanghu_new);
		((TextView) findViewById(R.id.head_text_title)).setText("我的商户");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		gridView = (MeGridView) findViewById(R.id.gridV_shanghu);
		// The empty text stays visible while the grid has no rows, including before the reply and
		// after a failure.
		gridView.setEmptyView(findViewById(R.id.textV_shanghu_empty));
		getdata();
	}

	private void getdata() {
		FeedBack params = new FeedBack();
		params.setType(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		// Only the user's profile id is sent; the server picks the merchants from it.
		RequestParam param = new RequestParam(WebSite.my_shangpu_xiaji_new, params, this, 1205);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// The result is cast to an ArrayList of Fenxiao_ListInfo without a check, so the
				// reply must have that type.
				gridView.setAdapter(new FenxiaoAdapter(Myshanghu_newActivity.this, gridView,
						(ArrayList<Fenxiao_ListInfo>) result));
			}

			@Override
			public void onFailure(String message) {
				ShowToast(context, "" + message);
			}
		});
	}
}
