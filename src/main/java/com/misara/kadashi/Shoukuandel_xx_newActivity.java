/*
 * Fetches page 1 of the user's collection records for one payment channel and shows them in a
 * MeGridView through ShoukuandelAdapter. The launching intent chooses both the channel and the
 * endpoint: "type" is used first and "type_lei" is the fallback, and "is_fix_qrcode" equal to "1"
 * switches to the fixed-code endpoint. A failure only shows a toast, and the grid's empty view
 * covers the case where nothing arrives.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.ShoukuandelAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Shoukuanmsg_ListInfo;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;

/**
 * Collection records of one channel ("name", "type", or the older "type_lei" extra); a fixed-code
 * channel ("is_fix_qrcode" "1") lists its fixed-code collections.
 */
public class Shoukuandel_xx_newActivity extends BaseActivity {
	private MeGridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoukuandel_xx_new);
		String name = getIntent().getStringExtra("name");
		((TextView) findViewById(R.id.head_text_title)).setText(name == null ? "收款明细" : name);
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		gridView = (MeGridView) findViewById(R.id.gridV_sk_del);
		// The grid has no adapter until the reply arrives, so the empty text shows during loading.
		gridView.setEmptyView(findViewById(R.id.textV_sk_del_empty));
		getdata();
	}

	private void getdata() {
		String type = getIntent().getStringExtra("type");
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		// When "type" is absent the older "type_lei" extra is read; when both are absent, pay_type
		// is set to null.
		params.setPay_type(type != null ? type : getIntent().getStringExtra("type_lei"));
		params.setPage_new("1");
		// Putting the literal "1" first avoids a NullPointerException when the extra is absent;
		// any other value, or none, selects the regular endpoint.
		String url = "1".equals(getIntent().getStringExtra("is_fix_qrcode")) ? WebSite.shoukuandel_new_guding
				: WebSite.shoukuandel_new;
		RequestParam param = new RequestParam(url, params, this, 1213);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				gridView.setAdapter(new ShoukuandelAdapter(Shoukuandel_xx_newActivity.this, gridView,
						(ArrayList<Shoukuanmsg_ListInfo>) result));
			}

			@Override
			public void onFailure(String message) {
				// "" + turns a null message into the text "null".
				ShowToast(context, "" + message);
			}
		});
	}
}
