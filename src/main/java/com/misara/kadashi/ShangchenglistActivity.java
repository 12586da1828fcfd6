/*
 * Requests the goods list from shangchenglist_new when the screen opens and shows it in a grid
 * through ShangchengAdapter. A failure only shows the server message.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.ShangchengAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Shangchengmsg_ListInfo;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;

/**
 * Shop: the goods on sale with picture, description, monthly sales, rating and price.
 */
public class ShangchenglistActivity extends BaseActivity {
	private MeGridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shangchenglist);
		((TextView) findViewById(R.id.head_text_title)).setText("商城");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		gridView = (MeGridView) findViewById(R.id.gridV_shangcheng);
		// The empty text shows while the grid has no rows, including before the reply and after a
		// failure.
		gridView.setEmptyView(findViewById(R.id.textV_shangcheng_empty));
		getdata();
	}

	private void getdata() {
		FeedBack params = new FeedBack();
		params.setType(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		// Only the user's profile id is sent with the request.
		RequestParam param = new RequestParam(WebSite.shangchenglist_new, params, this, 1208);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// The result is cast to an ArrayList of Shangchengmsg_ListInfo without a check, so
				// the reply must have that type.
				gridView.setAdapter(new ShangchengAdapter(ShangchenglistActivity.this, gridView,
						(ArrayList<Shangchengmsg_ListInfo>) result));
			}

			@Override
			public void onFailure(String message) {
				ShowToast(context, "" + message);
			}
		});
	}
}
