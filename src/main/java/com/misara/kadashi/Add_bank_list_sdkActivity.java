/*
 * Shows the logged-in user's saved credit cards and, when one is tapped, starts a payment through
 * the Brinetec pay-in plugin. onCreate reads the target endpoint ("url") and a type value ("yuan")
 * from the launching Intent and the user id from SPConfig, then gettixianjl fetches the card list
 * and xianshi binds it. A tap runs login_test, which posts the card to url_sdk. Its reply is
 * packed into a RequestParams4PayBean and passed to getPay as JSON, and the plugin callback turns
 * the outcome into a screen change or a toast.
 */
package com.misara.kadashi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.leon.commons.imgutil.log;
import com.ralbevex.utils.RequestParams4PayBean;
import com.ralbevex.utils.ResponsRequestParams4PayBean;
import com.brinetec.android.plugin.BrinetecPluginPayCallBack;
import com.brinetec.android.plugin.payin.BrinetecPluginPayIn;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.Add_bank_delAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.Getsdk_old;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RegisterInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.SdkData;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.Xinyonlist_data_msInfo;
import com.misara.kadashi.info.Xinyonlist_msg_Info;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Add_bank_list_sdkActivity extends BaseActivity implements View.OnClickListener {

	private Add_bank_delAdapter adapter_fen;
	private String type_num;
	private String type_lei;
	private ImageView[] btnArr;
	private ListView listView;
	private String id;
	private SPConfig spConfig;
	private List<Xinyonlist_data_msInfo> allhotlist_tongdao;
	private Add_bank_delAdapter bank_list_adapter;
	private DialogUtil loadDialogUtil;
	private View layout_nodata;
	private DialogUtil dialogUtil;
	private String yuan;
	private String url_sdk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhifu_wx_list);
		// Passed unchanged to Add_bank_delAdapter as its type argument in xianshi.
		type_lei="2";
		Intent inten=getIntent();
		// Both extras are needed only later, when login_test builds its request; if either is
		// absent the request carries null.
		url_sdk=inten.getStringExtra("url");
		yuan=inten.getStringExtra("yuan");
		TextView title=(TextView) findViewById(R.id.head_text_title);
		title.setText("我的信用卡");
		findViewById(R.id.head_img_left).setOnClickListener(
				this);
		ImageView imageV_right = (ImageView) findViewById(R.id.head_img_right);
		imageV_right
				.setBackgroundResource(R.drawable.right_add);
		imageV_right.setVisibility(View.GONE);
		imageV_right.setOnClickListener(this);
		spConfig = SPConfig.getInstance(this);
		// Requires a stored login: each getter in this chain is dereferenced without a null check.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		id = userinfo.getId();
		// Empty placeholder; gettixianjl replaces the reference with the server's list.
		allhotlist_tongdao = new ArrayList<Xinyonlist_data_msInfo>();
		allhotlist_tongdao.clear();
		listView = (ListView) findViewById(R.id.listView_wx);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// arg2 indexes the same list the adapter was built from in xianshi, so the tapped
				// row and the entry match.
				Xinyonlist_data_msInfo info = allhotlist_tongdao.get(arg2);
				login_test(info.getBank_no());
			}
		});

		gettixianjl();
	}

	private void login_test(String bank_no) {
		// A new dialog per tap; both callbacks dismiss it.
		dialogUtil=new DialogUtil(this);
		RegisterInfo  registerInfo=new RegisterInfo();
		// The card number is sent in the mobile field, the user id as ptid and the Intent's "yuan"
		// value as type.
		registerInfo.setMobile(bank_no);
		registerInfo.setPtid(id);
		registerInfo.setType(yuan);
		// The success result is cast to Getsdk_old, so request code 878 must make Connect produce
		// that type.
		RequestParam  param=new RequestParam(url_sdk, registerInfo, this, 878);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			
			@Override
			public void onSuccess(Object result) {
				dialogUtil.dismiss();
				info_msg=(Getsdk_old) result;
				SdkData data = info_msg.getData();
				// Arguments follow the bean constructor's order: sign, amount, merchOrderId,
				// merchantId, orderId, tradeTime, version.
				paybean=new RequestParams4PayBean(data.getSign(),data.getAmount(),data.getMerchOrderId(),data.getMerchantId(),data.getOrderId(),data.getTradeTime(),data.getVersion()); 
				
				getPay(new Gson().toJson(paybean));
			
			}
			
			@Override
			public void onFailure(String msg) {
				dialogUtil.dismiss();
				Toast.makeText(Add_bank_list_sdkActivity.this, ""+msg, Toast.LENGTH_LONG).show();
				finish();
			}
		});
	}

	 /**
	  * Hands the serialized pay request to the plugin under "upPay.Req", with an environment flag
	  * and this app's package name; the outcome arrives only through callBack.
	  */
	 public void getPay(String requpay){
		  
	        Map<String, Object> params = new HashMap<String, Object>();
	        params.put("Environment", "01");
	        params.put("upPay.Req", requpay);
	        params.put("thePackageName",getPackageName());
	        
	        
	        BrinetecPluginPayIn.doPay(Add_bank_list_sdkActivity.this, params, new BrinetecPluginPayCallBack() {
				@Override
				public void callBack(String resultStr, String errCode, String errMsg) {
					log.e("----"+errCode+errMsg);
					// No result string means the plugin itself failed; a cancel (W101) comes with
					// both its code and a result string, which is parsed below.
					if(resultStr ==null){
						
						Toast.makeText(Add_bank_list_sdkActivity.this, ""+errMsg,Toast.LENGTH_LONG).show();
					}else{
						log.e("+++"+resultStr);
						 Gson gson = new Gson();
					     ResponsRequestParams4PayBean Restext = gson.fromJson(resultStr, ResponsRequestParams4PayBean.class); 
					     // "0000" opens ResultActivity and shows a success toast; this screen
					     // stays open underneath.
					     if(Restext.getRespCode().equals("0000")){
					    	Intent intent = new Intent(Add_bank_list_sdkActivity.this, ResultActivity.class);
					    	startActivity(intent);
					    	Toast.makeText(Add_bank_list_sdkActivity.this, "支付成功", Toast.LENGTH_LONG).show();
							
					     }else if(Restext.getRespCode().equals("W101")){ // no message for code W101
					    	
					     }else{
					    	 // Any other code shows the plugin's own description, e.g. a decline
					    	 // reason, as a long toast.
					    	 Toast.makeText(Add_bank_list_sdkActivity.this, ""+Restext.getRespDesc(),Toast.LENGTH_LONG).show();
					     }
					     
					}
				}
			});
	    }
	/**
	 * Loads the user's cards (request code 863, id sent as paid). On success the server list
	 * replaces the field and is rebound. On failure a fixed toast appears and the list stays empty
	 * with no adapter set.
	 */
	private void gettixianjl() {
		loadDialogUtil = new DialogUtil(this);
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		RequestParam param = new RequestParam(WebSite.xinyonka_list_new,
				params, this, 863);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				loadDialogUtil.dismiss();
				Xinyonlist_msg_Info msg_Info = (Xinyonlist_msg_Info) result;
				allhotlist_tongdao = msg_Info.getData();
				xianshi();
			}

			@Override
			public void onFailure(String msg) {
				Toast.makeText(Add_bank_list_sdkActivity.this, "当前没有更多数据可以加载",
						Toast.LENGTH_SHORT).show();
				loadDialogUtil.dismiss();
			}
		});
	}

	/**
	 * Builds a new adapter around the current list each time, so a later call drops the previous
	 * one.
	 */
	private void xianshi() {
		bank_list_adapter = new Add_bank_delAdapter(
				Add_bank_list_sdkActivity.this, listView, allhotlist_tongdao, type_lei);

		listView.setAdapter(bank_list_adapter);
	}

	@Override
	public void onClick(View v) {

		// Only the back arrow is handled; the hidden right image is registered but falls through
		// the switch.
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		}
	}

	private Getsdk_old info_msg;
	RequestParams4PayBean paybean;
}
