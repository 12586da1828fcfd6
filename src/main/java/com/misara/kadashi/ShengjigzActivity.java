/*
 * Requests the level list from huoqu_dengjixin_new when the screen opens and shows each level's
 * rule through Sj_oneAdapter. The back icon is the only click it handles. A failure shows the
 * server message in a short toast.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.Sj_oneAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Get_messagedengjixin_Info;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

/**
 * Upgrade rules: every level with the referrals it asks for, from the level list.
 */
public class ShengjigzActivity extends BaseActivity implements View.OnClickListener {
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shengjigz);
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setText("升级规则");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView_gz);
		// The rules load once in onCreate and are not refreshed while the screen stays open.
		getDengji();
	}

	private void getDengji() {
		FeedBack params = new FeedBack();
		params.setType(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		RequestParam param = new RequestParam(WebSite.huoqu_dengjixin_new, params, this, 507);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				Get_messagedengjixin_Info info_msg = (Get_messagedengjixin_Info) result;
				// The rows are the list inside the reply's data. Sj_oneAdapter takes the list
				// before the ListView, the reverse of the other adapters here.
				listView.setAdapter(new Sj_oneAdapter(ShengjigzActivity.this, info_msg.getData().getList(), listView));
			}

			@Override
			public void onFailure(String message) {
				// This screen uses Toast directly with a short duration instead of ShowToast.
				Toast.makeText(ShengjigzActivity.this, "" + message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the back icon is registered with this listener, so no other id reaches this check.
		if (v.getId() == R.id.head_img_left) {
			finish();
		}
	}
}
