/*
 * Requests the user's rate list from my_feilv_new as soon as the screen opens and shows it through
 * My_feilv_listAdapter. A failure only shows the server message.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.My_feilv_listAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Get_dj_list_payeInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;

/**
 * My rates: the payment channels of the user's level with rate, fee per withdrawal and limits.
 */
public class My_zf_feilv_listlActivity extends BaseActivity {
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_zf_feilv_list);
		((TextView) findViewById(R.id.head_text_title)).setText("我的费率");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.listV_feilv);
		// The empty text shows until an adapter with rows is set, including while the request is
		// pending or after a failure.
		listView.setEmptyView(findViewById(R.id.textV_feilv_empty));
		getdata();
	}

	private void getdata() {
		FeedBack params = new FeedBack();
		params.setType(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		// Only the user's profile id is sent; the reply lists the channels for that user.
		RequestParam param = new RequestParam(WebSite.my_feilv_new, params, this, 1206);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// The result is cast to an ArrayList of Get_dj_list_payeInfo without a check, so
				// the reply for this address must have that type.
				listView.setAdapter(new My_feilv_listAdapter(My_zf_feilv_listlActivity.this, listView,
						(ArrayList<Get_dj_list_payeInfo>) result));
			}

			@Override
			public void onFailure(String message) {
				ShowToast(context, "" + message);
			}
		});
	}
}
