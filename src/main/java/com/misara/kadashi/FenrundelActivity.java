/*
 * Loads the profit-share records of one category as soon as it opens and shows them in a grid
 * through Fenrundel_gudingAdapter. The category comes from the "type" extra, or from "type_lei"
 * when "type" is absent, and the title comes from "name". The static fractivity field is set to
 * the current instance in onCreate.
 */
package com.misara.kadashi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.Fenrundel_gudingAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.Fenrunmsg_ListInfo;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;

/**
 * Profit-share detail of one category ("name", "type", or the older "type_lei" extra): who paid,
 * when, and the share earned.
 */
public class FenrundelActivity extends BaseActivity {
	/** The open detail list, which Fenrundel_gudingAdapter starts its phone calls from. */
	public static Activity fractivity;
	private MeGridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenrundel);
		// Each new instance overwrites this, so it holds the most recently created detail screen.
		fractivity = this;
		String name = getIntent().getStringExtra("name");
		((TextView) findViewById(R.id.head_text_title)).setText(name == null ? "分润明细" : name);
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		gridView = (MeGridView) findViewById(R.id.gridV_fenrundel);
		gridView.setEmptyView(findViewById(R.id.textV_fenrundel_empty));
		getdata();
	}

	private void getdata() {
		String type = getIntent().getStringExtra("type");
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		// "type" wins whenever it is present, and "type_lei" is read only when it is absent; with
		// neither, pay_type is null.
		params.setPay_type(type != null ? type : getIntent().getStringExtra("type_lei"));
		// Only the first page is requested; nothing here asks for later pages.
		params.setPage_new("1");
		RequestParam param = new RequestParam(WebSite.fenrundel_new, params, this, 1212);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// The result is cast to an ArrayList of Fenrunmsg_ListInfo without a check, so the
				// response for this address must have that type.
				gridView.setAdapter(new Fenrundel_gudingAdapter(FenrundelActivity.this, gridView,
						(ArrayList<Fenrunmsg_ListInfo>) result));
			}

			@Override
			public void onFailure(String message) {
				ShowToast(context, "" + message);
			}
		});
	}
}
