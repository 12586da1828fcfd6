/*
 * Shows a share-to-earn screen as a fragment that reads cached login data once in initView,
 * keeping the share link, profile status, invite URL and mobile number in fields. Taps on the
 * screen and on the share-channel dialog all arrive in the one onClick. Two share entries are
 * gated by the status string. A status of "1" opens the QR screen or a bottom dialog of channels
 * (WeChat, QQ, SMS), and "2" leads to a real-name prompt that routes by OCR step. The news entry
 * asks the server whether items exist before opening their list, and QQ share outcomes return
 * through the IUiListener callbacks as toasts.
 */
package com.misara.kadashi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.misara.baidu.CheckBankCardActivity;
import com.misara.baidu.CheckIDCardActivity;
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

/**
 * Acts as click listener both for its own layout views and for the views inside the channel
 * dialog, and as the QQ share result listener passed in qqShare.
 */
public class ErweimaActivity_two extends Fragment implements View.OnClickListener, IUiListener {

	private View                layout;
	private SPConfig            spConfig;
	private Bitmap              bitmap;
	private String sharelink;
	private String mobile;
	/**
	 * Channel dialog built by dialog(); every channel case in onClick dismisses it first, so those
	 * ids can fire only after dialog() has assigned it.
	 */
	private Dialog dialog;
	private Dialog editShop_dialog;

	private String url_pig;
	private String ts;
	private Handler handler;
	private Bitmap              load_img_head_new;
	private ImgAsync_List       mImgAsync_List;
	private double picScale;
	private TextView            right_tv;
	private Context             mContext;
	private Tencent             mTencent;
	private String              url_fengxiang;
	/**
	 * Profile status from login data: "1" unlocks sharing, "2", "3" and "4" each block with a
	 * toast, and any other value makes both gated taps do nothing.
	 */
	private String              status;
	/**
	 * Link carried by all three share channels: WeChat, QQ and SMS.
	 */
	private String invite_reg_url;
	boolean                     isnew;
	
    @Nullable
    @Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Inflated without a parent; initView must run after this because it finds views through
		// layout.
		layout = inflater.inflate(R.layout.activity_erweima_two, null);
		initView();
		return layout;

	}

	private void initView() {
		mContext = getActivity();
		mImgAsync_List = new ImgAsync_List();
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity()
				.getApplicationContext());
		spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
		// Each getter result in this chain is dereferenced without a null check, so the cached
		// login data must already hold data and a profile.
		LoginInfo_old userinfo_=spConfig.getUserInfo_new();
		LoginData data=userinfo_.getData();
		sharelink = data.getSharelink();
		
		User_profile userinfo2=data.getProfile();
		status=userinfo2.getStatus();
		log.e("$$$" + sharelink);
		User_profile userinfo=data.getProfile();
		invite_reg_url = userinfo.getInvite_reg_url();
		log.e("$$$222" + invite_reg_url);

		mobile = userinfo.getMobile();
		// Seconds since the epoch by integer division, e.g. 12345678 ms gives "12345".
		Long tsLong = System.currentTimeMillis() / 1000;
		ts = tsLong.toString();
		log.e("++++" + ts);
		((TextView) layout.findViewById(R.id.head_text_title)).setText("分享赚钱");
		layout.findViewById(R.id.head_img_left).setVisibility(View.GONE);
		layout.findViewById(R.id.lay_fenxiangzq).setOnClickListener(this);
		layout.findViewById(R.id.lay_fenxiang_erweima).setOnClickListener(this);
		layout.findViewById(R.id.lay_fenxiang_xinwen).setOnClickListener(this);
		// Appends the timestamp as a query parameter, so a share link X becomes X?time=12345 with
		// the example above.
		url_pig = sharelink + "?time=" + ts;
		// The mobile number is appended straight onto the base URL; the result is only logged in
		// the WeChat case.
		url_fengxiang = WebSite.fengxiang_url_new + mobile;
	}
	/**
	 * Shows the guide dialog once: flag "two" in prefs file "llw.txt" defaults to true, and it is
	 * written as false before the dialog opens, so later calls skip it; commit writes
	 * synchronously.
	 */
	private void init(){
		SharedPreferences setting=getActivity().getSharedPreferences("llw.txt",0);
		boolean  boo1=setting.getBoolean("two",true);
		if (boo1) {
			isnew=false;
			SharedPreferences.Editor editor = setting.edit();
			editor.putBoolean("two", isnew);
			editor.commit();
			dong();
		}
	}

	private  void dong(){
				// Full-screen translucent dialog with no title; the only shown way to close it is
				// the layout_quxiao view.
				final Dialog lDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
				lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				lDialog.setContentView(R.layout.r_okdialogview_two);
				lDialog.findViewById(R.id.layout_quxiao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lDialog.dismiss();
			}
		});

		lDialog.show();
			}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lay_fenxiang_erweima:

			// Status "2" also opens the real-name prompt after its toast; "1" starts the QR
			// activity.
			if(status.equals("2")){
				Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
				dialog_tishi();
			}else if(status.equals("3")){
				Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
			}else if(status.equals("4")){
				Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
			}else if(status.equals("1")){
				Intent toQRintent = new Intent();
				toQRintent.setClass(getActivity(), ErweimaActivity.class);
				startActivity(toQRintent);
			}
			break;
		// The channel ids belong to the dialog content inflated in dialog(), which registers this
		// fragment as their listener.
		case R.id.addregisterweixin_new:
			dialog.dismiss();
			log.e("!!!!!!!!!" + url_fengxiang);
			
			// The two WeChat cases share the link, title, text and image key, and differ only in
			// the first argument, 0 here and 1 below.
			ShareUtil.getInstance().wechatShare(
					0,
					invite_reg_url,
					spConfig.getUserInfo_new().getData().getApp_name() + "-全球领先无卡支付创业平台！",
					spConfig.getUserInfo_new().getData().getApp_name() + "秒到账，分享裂变收益高，月入过万不是梦！", "APP_IMG",
					getActivity());
			break;
		case R.id.addregisterfriend_new:
			dialog.dismiss();

			ShareUtil.getInstance().wechatShare(
					1,
					invite_reg_url,
					spConfig.getUserInfo_new().getData().getApp_name() + "-全球领先无卡支付创业平台！",
					spConfig.getUserInfo_new().getData().getApp_name() + "秒到账，分享裂变收益高，月入过万不是梦！", "APP_IMG",
					getActivity());
			break;
		case R.id.qq_share_iv_new:
			dialog.dismiss();
			qqShare();
			break;
		case R.id.addregistersms_new:
			dialog.dismiss();
			Toast.makeText(getActivity(), "短息", Toast.LENGTH_LONG).show();
			// The SMS share is launched for a result with request code 1002, and the invite URL is
			// appended to the message body.
			startActivityForResult(
					ShareUtil.getInstance().smsShare(
							spConfig.getUserInfo_new().getData().getApp_name() + "-全球领先无卡支付创业平台！",
							spConfig.getUserInfo_new().getData().getApp_name() + "秒到账，分享裂变收益高，月入过万不是梦！"
									+ invite_reg_url), 1002);
			break;
		case R.id.textV_fenxiang:
			dialog();
			break;
		case R.id.lay_no:
			dialog.dismiss();
			break;
		// Same status gate as the QR entry, but status "1" opens the channel dialog instead.
		case R.id.lay_fenxiangzq:
			if(status.equals("2")){
				Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
				dialog_tishi();
			}else if(status.equals("3")){
				Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
			}else if(status.equals("4")){
				Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
			}else if(status.equals("1")){
				dialog();
			}
			break;
			
		case R.id.lay_fenxiang_xinwen:
			up_xin();
			break;
		default:
			break;
		}

	}

	/**
	 * Asks the news endpoint with request code 846; on success the response is cast to
	 * XinwenyuanInfo and the list activity opens only when is_exist equals "1", otherwise a
	 * no-data toast shows.
	 */
	private void up_xin() {

		Order_baseInfo order_baseInfo = new Order_baseInfo();

		RequestParam param = new RequestParam(WebSite.get_xinwenyuan,
				null, getActivity(), 846);

		// The callbacks return at once when the fragment has been detached before the response
		// arrives, as getActivity() is then null.
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            private String message_first;

            @Override
            public void onSuccess(Object object) {
                if (getActivity() == null) {
                    return;
                }
                XinwenyuanInfo info_msg = (XinwenyuanInfo) object;
                if (info_msg.getData().getIs_exist().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(),
                            XinwenyuanlistActivity.class);
                    startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "暂无数据...",
                            Toast.LENGTH_LONG).show();
                }

            }
            @Override
			public void onFailure(String message) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "" + message,
                        Toast.LENGTH_SHORT).show();
            }

        });
	}
	/**
	 * Real-name prompt: confirm routes by OCR step, with "1" to ID card check, "2" to bank card
	 * check, "3" to a toast about face recognition, and null, "0" or any other value to personal
	 * information. Cancel does nothing.
	 */
	private void dialog_tishi() {
		DialogUtil dialog2 = new DialogUtil(
				getActivity(), "提示",2,
				new DialogUtil.OnCancleAndConfirmListener() {

					@Override
					public void confirm() {
						if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()!=null&&SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")){
							Intent i = new Intent(getActivity(), PersonalInformationActivity.class);
							startActivity(i);
						}else if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()!=null&&SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")){
							Intent i = new Intent(getActivity(), CheckIDCardActivity.class);
							startActivity(i);
						}else if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()!=null&&SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")){
							Intent i = new Intent(getActivity(), CheckBankCardActivity.class);
							startActivity(i);
						}else if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()!=null&&SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")){
							Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
						}else{
							Intent i = new Intent(getActivity(), PersonalInformationActivity.class);
							startActivity(i);
						}
					}

					@Override
					public void cancle() {

					}
				});
		TextView content= new TextView(getActivity());
		content.setText("请先实名认证！");
		dialog2.setContent(content);
	}
	/**
	 * Copies the view's drawing cache into a new bitmap so the cache can be switched off straight
	 * after without losing the image.
	 */
	private static Bitmap getBitmapFromRootView(View v) {
		v.setDrawingCacheEnabled(true);
		Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
		v.setDrawingCacheEnabled(false);
		if (null == bmp)
			return null;
		return bmp;
	}

	/**
	 * Builds a fresh dialog on each call and replaces the field, so a dismiss in onClick acts on
	 * the latest one; the window spans full width at the bottom.
	 */
	private void dialog() {
		// 分享方式选择对话框
		dialog = new Dialog(getActivity(),
				R.style.MyDialgoStyle);
		Window dialogWindow = dialog.getWindow();
		View content = LayoutInflater.from(getActivity()).inflate(
				R.layout.addpopwindow_web, null);
		content.findViewById(R.id.lay_no).setOnClickListener(this);
		content.findViewById(R.id.qq_share_iv_new).setOnClickListener(this);
		content.findViewById(R.id.addregisterweixin_new).setOnClickListener(
				this);
		content.findViewById(R.id.addregisterfriend_new)
				.setOnClickListener(this);
		content.findViewById(R.id.addregistersms_new).setOnClickListener(this);
		dialogWindow.setContentView(content);
		dialogWindow.setLayout(WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		dialogWindow.setGravity(Gravity.BOTTOM);

		dialog.show();
	}

	private void qqShare() {
		// Passes this fragment as listener, so the QQ outcome arrives in onCancel, onComplete or
		// onError; the dialog is dismissed after the share call returns.
		mTencent.shareToQQ(
				getActivity(),
				ShareUtil.getInstance().qqShare(
						invite_reg_url,
						AppConfig.SERVER_HOST,
						spConfig.getUserInfo_new().getData().getApp_name() + "-全球领先无卡支付创业平台！",
						spConfig.getUserInfo_new().getData().getApp_name() + "秒到账，分享裂变收益高，月入过万不是梦！",
						getResources().getString(R.string.app_name)), this);
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
		log.i("分享取消");
		// Toasts use mContext, which initView assigns from getActivity().
		Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(JSONObject arg0) {
		log.i("分享成功");
		Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError arg0) {
		// Logs the code, message and detail of the QQ error before a generic failure toast.
		log.i("onError:" + "code:" + arg0.errorCode + ", msg:"
				+ arg0.errorMessage + ", detail:" + arg0.errorDetail);
		Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
	}
}
