/*
 * Shows a share-to-earn screen for the logged-in user and routes each tap to a share or navigation
 * action. onCreate reads the stored login data once through SPConfig, caching the share link,
 * invite URL, mobile number and account status that later handlers use. One onClick handles both
 * the screen's buttons and the buttons of the bottom share sheet built by dialog(). Status "1"
 * unlocks QR and share features; "2" sends the user to real-name verification. QQ share results
 * return through this activity's IUiListener callbacks.
 */
package com.misara.kadashi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.misara.baidu.CheckBankCardActivity;
import com.misara.baidu.CheckIDCardActivity;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.activity.PersonalInformationActivity;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.XinwenyuanInfo;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.ShareUtil;

import org.json.JSONObject;

/**.
 *@desc：分享二维码页面
 */
public class ErweimaActivity_two_activity extends BaseActivity implements View.OnClickListener, IUiListener {

    /**
     * 图片比例
     */
    private double picScale;
    private TextView right_tv;
    private Bitmap bitmap;
    private Context mContext;
    private ImgAsync_List mImgAsync_List;
    /**.
     * 分享弹出框 
     */
    private Dialog dialog;
    private Tencent mTencent;
    private String invite_reg_url;
    private String mobile;
    private String sharelink;
    private String ts;
    private String url_pig;
    private String url_fengxiang;
    private Handler handler;
    private Bitmap load_img_head_new;
    private String status;
    private Dialog editShop_dialog;
    private SPConfig spConfig;
    private View layout;
    
    /**
     * 是否判断第一次打开
     */
    boolean isnew;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erweima_two);
		// Runs before mContext is assigned, so the one-time guide dialog can appear as soon as the
		// layout is set; init and dong do not read mContext.
		init();
		mContext=this;
		mImgAsync_List = new ImgAsync_List();
		// The Tencent instance is used only by qqShare, which passes this activity as listener so
		// onComplete, onCancel or onError report the result.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());
		spConfig = SPConfig.getInstance(getApplicationContext());
		// Profile values are read once here, so a status change made elsewhere is not seen until
		// the activity is created again; every status check in onClick uses this cached value.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		sharelink = data.getSharelink();
		log.e("$$$"+sharelink);
		User_profile userinfo = data.getProfile();
		invite_reg_url =userinfo.getInvite_reg_url();
		status = userinfo.getStatus();
		log.e("$$$222"+invite_reg_url);
		
		mobile = userinfo.getMobile();
    	// Milliseconds are divided down to whole seconds, e.g. 1700000000123 becomes 1700000000.
    	Long tsLong = System.currentTimeMillis()/1000;
		ts = tsLong.toString();
		log.e("++++"+ts);
		TextView title =(TextView) findViewById(R.id.head_text_title);
		title.setText("分享赚钱");
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.lay_fenxiangzq).setOnClickListener(this);
    	findViewById(R.id.lay_fenxiang_erweima).setOnClickListener(this);
    	findViewById(R.id.lay_fenxiang_xinwen).setOnClickListener(this);
    	// The timestamp is appended as a query parameter, e.g. a share link S gives
    	// S?time=1700000000.
    	url_pig = sharelink+"?time="+ts;
    	url_fengxiang =WebSite.fengxiang_url_new+mobile;
    }
	private void init() {
		// The "two" key defaults to true when absent, so only the first opening shows the guide;
		// the flag is then written as false.
		SharedPreferences data = getSharedPreferences("llw.txt", Context.MODE_PRIVATE);
		 boolean boo1 = data.getBoolean("two", true);
		 if (boo1 == true) {
			 isnew=false;
			SharedPreferences txt = getSharedPreferences("llw.txt", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = txt.edit();
			// 如果没有此值为空则 返回值为true 为第一次登录
			// 保存 标识此刻已不是第一次登录 给个标识值
			edit.putBoolean("two", isnew);
        	// commit writes synchronously, so the false flag is stored before the guide dialog is
        	// shown.
        	edit.commit();
			
			dong();
		}
	}
	private void dong() {
		// A full-screen translucent dialog whose only dismiss action is the layout_quxiao view.
		final Dialog lDialog = new Dialog(this,
     			android.R.style.Theme_Translucent_NoTitleBar);
     	lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
     	lDialog.setContentView(R.layout.r_okdialogview_two);
     	lDialog.findViewById(R.id.layout_quxiao).setOnClickListener(
     			new View.OnClickListener() {
     				
     				@Override
     				public void onClick(View v) {
     					lDialog.dismiss();
     					
     				}
     			});
     	
     	lDialog.show();
	}
	@Override
	public void onClick(View v) {
		// The share-sheet ids are listed here because dialog() registers this activity as their
		// click listener.
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.lay_fenxiang_erweima://二维码分享
			// Status "2" means the profile is incomplete and opens the verification prompt, "3"
			// means review is pending, "4" means it was rejected, and "1" opens the QR screen; any
			// other value does nothing.
			if(status.equals("2")){ 
				Toast.makeText(this, "您未完善资料，请先完善资料。", 1).show();
				//实名认证提示
				dialog_tishi();
			}else if(status.equals("3")){
				Toast.makeText(this, "您的资料待审中，无法使用该功能。", 1).show();
			}else if(status.equals("4")){
				Toast.makeText(this, "您的资料审核未通过，无法使用该功能。", 1).show();
			}else if(status.equals("1")){	
				Intent toQRintent = new Intent();
				toQRintent.setClass(this , ErweimaActivity.class);
				startActivity(toQRintent);
			}
			
			break;
		case R.id.lay_fenxiang_xinwen://咨询
			up_xin();
			
			break;
		// The share-sheet cases dismiss the sheet first; their views get listeners only inside
		// dialog(), so the field is set whenever they fire.
		case R.id.addregistersms_new:// 短信
			dialog.dismiss();
			Toast.makeText(this, "短信", 1).show();
			// The message is built from the app name in the stored login data with the invite URL
			// appended, and the intent starts with request code 1002.
			Intent greenmsg = ShareUtil.getInstance().smsShare(spConfig.getUserInfo_new().getData().getApp_name()+"-全球领先无卡支付创业平台！", spConfig.getUserInfo_new().getData().getApp_name()+"秒到账，分享裂变收益高，月入过万不是梦！"+invite_reg_url);
			startActivityForResult(greenmsg, 1002);
			break;
			//短信分享结束
		case R.id.addregisterweixin_new://微信
			  dialog.dismiss();
			log.e("!!!!!!!!!"+url_fengxiang);
			 // This case differs from the moments case only in the first argument, 0 here and 1
			 // there, matching the chat and moments labels.
			 ShareUtil.getInstance().wechatShare(0, invite_reg_url, spConfig.getUserInfo_new().getData().getApp_name()+"-全球领先无卡支付创业平台！", spConfig.getUserInfo_new().getData().getApp_name()+"秒到账，分享裂变收益高，月入过万不是梦！","APP_IMG", this);
				break;
      case R.id.addregisterfriend_new:// 朋友圈
			  dialog.dismiss();
     		ShareUtil.getInstance().wechatShare(1, invite_reg_url, spConfig.getUserInfo_new().getData().getApp_name()+"-全球领先无卡支付创业平台！", spConfig.getUserInfo_new().getData().getApp_name()+"秒到账，分享裂变收益高，月入过万不是梦！",                    
                  "APP_IMG", ErweimaActivity_two_activity.this);
				break;
				//微信分享结束
		case R.id.qq_share_iv_new:  //qq
					 dialog.dismiss();
			//qq分享
		        qqShare();
				break;
			  //qq分享结束
		case R.id.textV_fenxiang:
			dialog();
			break;
		case R.id.lay_no:
			dialog.dismiss();
			break;
		// The status gate matches the QR case, but status "1" opens the share sheet instead of the
		// QR screen.
		case R.id.lay_fenxiangzq://分享赚钱 
			//实名认证
			if(status.equals("2")){ 
				Toast.makeText(this, "您未完善资料，请先完善资料。", 1).show();
				//实名认证提示
				dialog_tishi();
			}else if(status.equals("3")){
				Toast.makeText(this, "您的资料待审中，无法使用该功能。", 1).show();
			}else if(status.equals("4")){
				Toast.makeText(this, "您的资料审核未通过，无法使用该功能。", 1).show();
			}else if(status.equals("1")){
				dialog();
			}
			
			break;
		case R.id.lay_diss:
			dialog.dismiss();
			break;
		default:
			break;
		}
   }
    
    //查询资讯源，有数据时打开资讯列表
    private void up_xin() {
		Order_baseInfo info=new Order_baseInfo();
		
		// 846 is the request code passed with this request; no parameters are sent.
		RequestParam param= new RequestParam(WebSite.get_xinwenyuan , null , this , 846);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			private String message_first;
		
			@Override
			public void onSuccess(Object result) {
				// The result is cast to XinwenyuanInfo; is_exist equal to "1" opens the list, and
				// any other value shows a toast.
				XinwenyuanInfo info_msg = (XinwenyuanInfo)result;
				if(info_msg.getData().getIs_exist().equals("1")){
				Intent intent=new Intent();
					intent.setClass(ErweimaActivity_two_activity.this, XinwenyuanlistActivity.class);
					startActivity(intent);	
				}else{
					Toast.makeText(ErweimaActivity_two_activity.this, "暂无数据...", 1).show();
				}
			}
			
			@Override
			public void onFailure(String message) {
				// Concatenating with an empty string keeps the toast from receiving a null
				// message; null is shown as the text "null".
				Toast.makeText(ErweimaActivity_two_activity.this, ""+message,Toast.LENGTH_SHORT).show();
			}
		});
	}
	/**
	 * 去实名认证
	 */
	private void dialog_tishi() {
		// The dialog's confirm handler picks the next verification screen from the stored
		// ocr_auth_step, and cancel does nothing.
		DialogUtil dialog = new DialogUtil(this, "提示", 2,
				new DialogUtil.OnCancleAndConfirmListener() {
					
					@Override
					public void confirm() {
						// Step "0" opens personal information, "1" the ID card check, "2" the bank
						// card check, and "3" shows only a toast; a null or other step also opens
						// personal information.
						if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null&&SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")){
							Intent i=new Intent(mContext,PersonalInformationActivity.class);
							startActivity(i);								
						}else if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null&&SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")){
								Intent i=new Intent(mContext,CheckIDCardActivity.class);
								startActivity(i);
						}else if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null&&SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")){
								Intent i=new Intent(mContext,CheckBankCardActivity.class);
								startActivity(i);
						}else if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null&&SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")){
							Toast.makeText(mContext, "请去'我'进行人脸识别", 1).show();
						}else{
							Intent i=new Intent(mContext,PersonalInformationActivity.class);
							startActivity(i);							
						}
					}
					
					@Override
					public void cancle() {
						
					}
				});
		// The body text is set on a separate TextView after the dialog is constructed.
		TextView content = new TextView(this);
		content.setText("请先实名认证！");
		dialog.setContent(content);
	}
	
	
    /**
	 * 通过根布局获取bitmap
	 * 
	 * @param view
	 * @return
	 */
	private static Bitmap getBitmapFromRootView(View view) {
		// The drawing cache is read only while it is enabled, and the bitmap is created from it
		// before caching is turned off again.
		view.setDrawingCacheEnabled(true);
		Bitmap drawingCache = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		if (drawingCache == null) {
			return null;
		}
		return drawingCache;
	}

	/**.
	 *@desc：二维码分享弹出dialog
	 */
	private void dialog() {
		// Each call builds a new dialog and overwrites the field, so later dismiss calls act on
		// the most recent sheet.
		dialog = new Dialog(this , R.style.MyDialgoStyle);
		Window window  = dialog.getWindow();
		View mainView = LayoutInflater.from(this).inflate(
				R.layout.addpopwindow_web, null);
		mainView.findViewById(R.id.lay_no).setOnClickListener(this);
		mainView.findViewById(R.id.qq_share_iv_new).setOnClickListener(this);
		mainView.findViewById(R.id.addregisterweixin_new).setOnClickListener(this);
		mainView.findViewById(R.id.addregisterfriend_new).setOnClickListener(this);
		mainView.findViewById(R.id.addregistersms_new).setOnClickListener(this);
		// The baocunsj view is hidden, which leaves the QQ, WeChat, moments and SMS targets plus
		// the two close views.
		mainView.findViewById(R.id.baocunsj).setVisibility(View.GONE);
		mainView.findViewById(R.id.lay_diss).setOnClickListener(this);
		window.setContentView(mainView);
		// A full width and wrap-content height combined with bottom gravity makes the sheet slide
		// up from the screen's lower edge.
		window.setLayout(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		dialog.show();
	}
	
	/**
	 * qq分享
	 */
	private void qqShare() {
		// The invite URL, server host, app-name title and summary are packed by ShareUtil, and
		// this activity receives the result.
		mTencent.shareToQQ(this, ShareUtil.getInstance().qqShare(invite_reg_url,
					AppConfig.SERVER_HOST,spConfig.getUserInfo_new().getData().getApp_name()+"-全球领先无卡支付创业平台！",spConfig.getUserInfo_new().getData().getApp_name()+"秒到账，分享裂变收益高，月入过万不是梦！",getResources().getString(R.string.app_name)), ErweimaActivity_two_activity.this);
		dialog.dismiss();
	}
	/**
	 * The three IUiListener callbacks only log and show a short toast; none of them changes state.
	 */
	@Override
	public void onCancel() {
		log.i("分享取消");
		Toast.makeText(mContext, "分享取消", 0).show();
	}
	
	@Override
	public void onComplete(JSONObject values) {
		log.i("分享成功");
		Toast.makeText(mContext, "分享成功", 0).show();
	
	}
	@Override
	public void onError(UiError e) {
		// Logs the SDK's error code, message and detail before the generic failure toast.
		log.i("onError:" + "code:" + e.errorCode + ", msg:"
				+ e.errorMessage + ", detail:" + e.errorDetail);
		Toast.makeText(mContext, "分享失败", 0).show();
				
	}
	 
}
