package com.misara.kadashi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.log;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.Erweima_type_threeAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.TypeInfo_erweima;
import com.misara.kadashi.info.TypeInfo_erweima_img_x;
import com.misara.kadashi.info.Type_DataInfo_erweima;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.util.ArrayList;

public class Erweima_leixing_zhuceActivity extends BaseActivity {

	private ImageView imageV_left;
	/**
	 * id is sent as the "type" field of both requests. mobile is sent only with the link request.
	 */
	private String id,mobile;
	private GridView listV_type;

	private SPConfig spConfig;
	private DialogUtil loadDialogUtil;
	private ArrayList<Type_DataInfo_erweima> data_list_x;
	/**
	 * Set on each tap and read in geterweima()'s success callback. It supplies the "urlimg" extra,
	 * which ErweimaActivity_zhuce loads with a time query added.
	 */
	private Type_DataInfo_erweima type_DataInfo_erweima;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erweima_leixing);
		spConfig = SPConfig.getInstance(Erweima_leixing_zhuceActivity.this);
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		mobile = userinfo.getMobile();
		((TextView) findViewById(R.id.head_text_title)).setText("分享注册链接");

		imageV_left = (ImageView) findViewById(R.id.head_img_left);
		imageV_left.setVisibility(View.VISIBLE);
		imageV_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		id = userinfo.getId();
		listV_type = (GridView) findViewById(R.id.listV_type);
		getdata();
     
		listV_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long rowId) {
				// Stored before the request starts so that the asynchronous reply can find the
				// template that was tapped.
				type_DataInfo_erweima = data_list_x.get(position);
				geterweima(data_list_x.get(position).getImg_url(), data_list_x
						.get(position).getId());
			}
		});

	}

	private void getdata() {

		// The loading dialog is dismissed on both success and failure.
		loadDialogUtil = new DialogUtil(this);

		FeedBack params = new FeedBack();
		params.setType(id);
		// Request code 887 asks the registration template endpoint. The reply is cast to
		// TypeInfo_erweima, the same type as the ordinary QR list.
		RequestParam param = new RequestParam(WebSite.zhifu_erweima_zhuce_new, params, this,
				887);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				loadDialogUtil.dismiss();
				TypeInfo_erweima info_msg = (TypeInfo_erweima) result;
				data_list_x = info_msg.getData();
				// The grid reuses Erweima_type_threeAdapter, the same adapter as the ordinary QR
				// type screen.
				Erweima_type_threeAdapter adapter_more = new Erweima_type_threeAdapter(
						Erweima_leixing_zhuceActivity.this, listV_type, data_list_x);
				listV_type.setAdapter(adapter_more);

			}

			@Override
			public void onFailure(String message) {
				loadDialogUtil.dismiss();
				Toast.makeText(Erweima_leixing_zhuceActivity.this,
						"" + message, 0).show();
			}
		});

	}

	private void geterweima(String url, String t_id) {

		// Builds the request from the user id, the template image URL (as content), the template
		// id (as lid) and the mobile number, under code 888.
		loadDialogUtil = new DialogUtil(this);
		FeedBack params = new FeedBack();
		params.setType(id);
		params.setContent(url);
		params.setLid(t_id);
		params.setMobile(mobile);
		RequestParam param = new RequestParam(
				WebSite.zhifu_erweima_get_zhuce_new, params, this,
				888);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				loadDialogUtil.dismiss();
				// The reply type here is TypeInfo_erweima_img_x, not the TypeInfo_erweima_img used
				// on the ordinary QR screen.
				TypeInfo_erweima_img_x info_msg = (TypeInfo_erweima_img_x) result;
				
				Intent toQRintent = new Intent();
				toQRintent.setClass(Erweima_leixing_zhuceActivity.this,
						ErweimaActivity_zhuce.class);
				// ErweimaActivity_zhuce reads "sharking" and "urlimg" from this intent in
				// onCreate. Leaving out either one gives it a null link or a null image URL.
				toQRintent.putExtra("sharking", info_msg.getData()
						.getSharelink());
				log.e("!!"+info_msg.getData().getSharelink());
				toQRintent.putExtra("urlimg", type_DataInfo_erweima.getImg_url());
				startActivity(toQRintent);
			}

			@Override
			public void onFailure(String message) {
				// Concatenating with "" turns a null message into the text "null" instead of
				// throwing.
				loadDialogUtil.dismiss();
				Toast.makeText(Erweima_leixing_zhuceActivity.this,
						"" + message, 0).show();
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.erweima_leixing, menu);
		return true;
	}

}
