/*
 * Lists QR code templates for the logged-in user in a grid and turns the chosen one into a share
 * link. onCreate reads the user id from the stored login, and getdata() requests the template list
 * with it. The reply fills data_list_x and sets the grid adapter. Tapping a cell passes that
 * template's image URL and id to geterweima(). Its reply carries a share link, which is handed to
 * ErweimaActivity as the "sharking" extra.
 */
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

import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.Erweima_type_threeAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.TypeInfo_erweima;
import com.misara.kadashi.info.TypeInfo_erweima_img;
import com.misara.kadashi.info.Type_DataInfo_erweima;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.util.ArrayList;

public class Erweima_leixingActivity extends BaseActivity {

	private ImageView imageV_left;
    /**
     * The profile id of the logged-in user, sent as the "type" field of both requests.
     */
    private String id;
    private GridView listV_type;

    
    private SPConfig spConfig;
private DialogUtil loadDialogUtil;
/**
 * Filled only by getdata()'s success callback. The grid has no adapter and so no cells to tap
 * until then, which means the item listener never reads it while it is unset.
 */
private ArrayList<Type_DataInfo_erweima> data_list_x;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erweima_leixing);
		spConfig = SPConfig.getInstance(Erweima_leixingActivity.this);
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		((TextView) findViewById(R.id.head_text_title)).setText("分享二维码");
		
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
				geterweima(data_list_x.get(position).getImg_url(), data_list_x.get(position).getId());
			}
		});
    
	}

	private void getdata() {

		// A new DialogUtil is created for each request and dismissed in both the success and
		// failure callbacks.
		loadDialogUtil = new DialogUtil(this);
	
		FeedBack params = new FeedBack();
		params.setType(id);
		// 885 is this request's code, and geterweima() uses 886. The reply is cast to
		// TypeInfo_erweima in onSuccess.
		RequestParam param = new RequestParam(WebSite.zhifu_erweima_type_new, params, this,
				885);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				loadDialogUtil.dismiss();
				TypeInfo_erweima info_msg = (TypeInfo_erweima) result;
				data_list_x = info_msg.getData();
				Erweima_type_threeAdapter adapter_more = new Erweima_type_threeAdapter(Erweima_leixingActivity.this, listV_type, data_list_x);
				listV_type.setAdapter(adapter_more);
				
				
				}

			@Override
			public void onFailure(String message) {
                loadDialogUtil.dismiss();
				// Concatenating with "" turns a null message into the text "null" instead of
				// throwing.
				Toast.makeText(Erweima_leixingActivity.this, ""+message, 0).show();
			}
		});

		
	}
	/**
	 * Sends the user id, the template image URL (as content) and the template id (as lid), then
	 * opens ErweimaActivity with the returned link.
	 */
	private void geterweima(String url,String t_id){

		loadDialogUtil = new DialogUtil(this);
		FeedBack params = new FeedBack();
		params.setType(id);
		params.setContent(url);
		params.setLid(t_id);
		RequestParam param = new RequestParam(WebSite.zhifu_erweima_get_new, params, this,
				886);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				loadDialogUtil.dismiss();
				TypeInfo_erweima_img info_msg = (TypeInfo_erweima_img) result;
                Intent toQRintent = new Intent();
				toQRintent.setClass(Erweima_leixingActivity.this,
						ErweimaActivity.class);
				// Only the share link is passed on. ErweimaActivity receives no image URL from
				// here.
				toQRintent.putExtra("sharking", info_msg.getData().getSharelink());
				startActivity(toQRintent);
				}

			@Override
			public void onFailure(String message) {
                loadDialogUtil.dismiss();
				Toast.makeText(Erweima_leixingActivity.this, ""+message, 0).show();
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
