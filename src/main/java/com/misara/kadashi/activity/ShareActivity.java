/*
 * Runs the share screen. On creation it reads the stored login data to build the share links and
 * the profile status, then asks the server for the profit-share total and shows it in the fenrun
 * view. Every tap, on the screen tiles and on the share sheet that dialog() builds, goes through
 * the one onClick switch. The QR and registration tiles are gated on the status string, and the
 * news tile first asks the server whether content exists. The share buttons dismiss the shared
 * dialog field and hand off to ShareUtil for SMS, WeChat or QQ; QQ results come back through the
 * IUiListener callbacks, which only log and toast.
 */
package com.misara.kadashi.activity;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yanzhenjie.sofia.Sofia;
import com.misara.baidu.CheckBankCardActivity;
import com.misara.baidu.CheckIDCardActivity;
import com.misara.kadashi.Erweima_leixingActivity;
import com.misara.kadashi.Erweima_leixing_zhuceActivity;
import com.misara.kadashi.Message_newActivity;
import com.misara.kadashi.R;
import com.misara.kadashi.XinwenleidelActivity_newall;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Get_qianbaofr_Info;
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

public class ShareActivity extends BaseActivity implements View.OnClickListener, IUiListener {

	/**
	 * Invitation link from the user profile, used as the link in the SMS, WeChat and QQ shares.
	 */
	private String invite_reg_url;
	private String mobile;
	/**
	 * Current time in whole seconds as a string, appended to sharelink to form url_pig.
	 */
	private String ts;
	private String sharelink;
	private String url_pig;
	private String url_fengxiang;
	private Bitmap load_img_head_new;
	private Bitmap bitmap;
	/**
	 * Share sheet, set only by dialog(); the share-button cases call dismiss on it, so they rely
	 * on dialog() having run first.
	 */
	private Dialog dialog;
	private Dialog editShop_dialog;
	private Handler handler;
	private double picScale;
	/**
	 * Profile status code as a string: "1" opens the QR screens, "2", "3" and "4" each show a
	 * message, and any other value makes those tiles do nothing.
	 */
	private String status;
	private TextView fenrun;
	boolean isnew;
	private ImageView back;
	private Context mContext;
	private ImgAsync_List mImgAsync_List;
	private Tencent mTencent;
	private SPConfig spConfig;
	private TextView right_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erweima_two_x);
		// initView must run before getdata, because the request callback writes into fenrun, which
		// initView looks up.
		initView();
		getdata();

	}

	@Override
	protected void onResume() {
		super.onResume();
		Sofia.with(this).statusBarBackground(getResources().getColor(R.color.red_F06E56)).statusBarDarkFont();
	}

	private void initView() {
		mContext = this;
		mImgAsync_List = new ImgAsync_List();
		// QQ SDK handle used by qqShare; this activity is passed as its result listener.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
		spConfig = SPConfig.getInstance(context.getApplicationContext());
		// The chained getters dereference the stored login info, its data and its profile with no
		// null check, so all three must exist when the screen opens.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		sharelink = data.getSharelink();
		User_profile userinfo2 = data.getProfile();
		status = userinfo2.getStatus();

		log.e("$$$" + sharelink);
		User_profile userinfo = data.getProfile();
		invite_reg_url = userinfo.getInvite_reg_url();
		log.e("$$$222" + invite_reg_url);

		mobile = userinfo.getMobile();

		/* 当前时间戳（秒） */
		Long tsLong = System.currentTimeMillis() / 1000;
		ts = tsLong.toString();
		log.e("++++" + ts);

		findViewById(R.id.lay_fx_zhuce).setOnClickListener(this);
		findViewById(R.id.lay_fx_erweima).setOnClickListener(this);
		findViewById(R.id.lay_fx_xinwen).setOnClickListener(this);
		findViewById(R.id.lay_fx_zywa).setOnClickListener(this);
		fenrun = (TextView) findViewById(R.id.fenrun);
		// For example, a sharelink of "s" and ts "123" give "s?time=123".
		url_pig = sharelink + "?time=" + ts;
		// The mobile number is appended directly to the base URL; this value is only logged in the
		// WeChat share case.
		url_fengxiang = WebSite.fengxiang_url_new + mobile;
		back = (ImageView) findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * Sends the user id, carried in the type field of a FeedBack, to the wallet endpoint. On
	 * success it casts the result to Get_qianbaofr_Info and shows its splitter_sum.
	 */
	private void getdata() {
		FeedBack params = new FeedBack();
		spConfig = SPConfig.getInstance(context.getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		String id = userinfo.getId();
		/* 用户id */
		params.setType(id);

		RequestParam param = new RequestParam(WebSite.qianbao_fr_x, params, context, 882);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(final Object result) {

				Get_qianbaofr_Info info_msg = (Get_qianbaofr_Info) result;
				String splitter_sum = info_msg.getData().getSplitter_sum();

				// The string concatenation turns a null sum into the text "null" rather than
				// passing null to setText.
				fenrun.setText(splitter_sum + "");

			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(mContext, message + "", Toast.LENGTH_SHORT).show();

			}

		});

	}

	private void init() {
		// One-time flag: "two" defaults to true, so the first call writes false and shows dong(),
		// and every later call does nothing.
		SharedPreferences preferences = context.getSharedPreferences("llw.txt", context.MODE_PRIVATE);
		boolean boo1 = preferences.getBoolean("two", true);

		if (boo1 == true) {
			isnew = false;
			SharedPreferences.Editor edit = preferences.edit();
			edit.putBoolean("two", isnew);
			// commit writes synchronously, so the flag is saved before the dialog appears.
			edit.commit();
			dong();
		}
	}

	/**
	 * Shows a full-screen translucent dialog from r_okdialogview_two; only its layout_quxiao view
	 * closes it.
	 */
	private void dong() {
		final Dialog lDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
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

		// The SMS intent from ShareUtil is started for a result with request code 1002, and its
		// body ends with invite_reg_url.
		case R.id.addregistersms_new:
			dialog.dismiss();
			Toast.makeText(context, "短息", Toast.LENGTH_LONG).show();
			startActivityForResult(
					ShareUtil.getInstance()
							.smsShare(
									spConfig.getUserInfo_new().getData().getApp_name()
											+ "-全球领先无卡支付创业平台！",
									spConfig.getUserInfo_new().getData().getApp_name()
											+ "秒到账，分享裂变收益高，月入过万不是梦！" + invite_reg_url), 1002);

			break;
		// This case differs from addregisterweixin_new only in the first wechatShare argument: 1
		// here, 0 there.
		case R.id.addregisterfriend_new:
			dialog.dismiss();
			ShareUtil.getInstance().wechatShare(1, invite_reg_url,
					spConfig.getUserInfo_new().getData().getApp_name() + "-全球领先无卡支付创业平台！",
					spConfig.getUserInfo_new().getData().getApp_name() + "秒到账，分享裂变收益高，月入过万不是梦！",
					"APP_IMG", this);
			break;
		case R.id.addregisterweixin_new:
			dialog.dismiss();
			log.e("!!!!!!!!!" + url_fengxiang);
			ShareUtil.getInstance().wechatShare(0, invite_reg_url,
					spConfig.getUserInfo_new().getData().getApp_name() + "-全球领先无卡支付创业平台！",
					spConfig.getUserInfo_new().getData().getApp_name() + "秒到账，分享裂变收益高，月入过万不是梦！",
					"APP_IMG", this);
			break;
		case R.id.img_mesg:
			Intent tomessageActivity = new Intent(context, Message_newActivity.class);
			startActivity(tomessageActivity);
			break;
		case R.id.textV_fenxiang:
			dialog();
			break;
		case R.id.lay_no:
			dialog.dismiss();
			break;
		case R.id.lay_fx_xinwen:
			up_xin();

			break;
		case R.id.lay_fx_zywa:
			Intent intent = new Intent();
			intent.setClass(context, MaterielListActivity.class);
			startActivity(intent);

			break;
		case R.id.qq_share_iv_new:
			dialog.dismiss();
			qqShare();

			break;
		case R.id.lay_fx_erweima:

			// The int plus "" builds the status strings "1" to "4"; a null status would throw
			// here. Status "2" also opens the real-name prompt.
			if (status.equals(2 + "")) {
				Toast.makeText(context, "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
				dialog_tishi();
			} else if (status.equals(3 + "")) {
				Toast.makeText(context, "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
			} else if (status.equals(4 + "")) {
				Toast.makeText(context, "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
			} else if (status.equals(1 + "")) {
				Intent toQRintent = new Intent();
				toQRintent.setClass(context, Erweima_leixingActivity.class);
				startActivity(toQRintent);
			}

			break;
		case R.id.lay_fx_zhuce:

			// Same status gate as the QR tile, but status "1" opens the registration QR screen.
			if (status.equals(2 + "")) {
				Toast.makeText(context, "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
				dialog_tishi();
			} else if (status.equals(3 + "")) {
				Toast.makeText(context, "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
			} else if (status.equals(4 + "")) {
				Toast.makeText(context, "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
			} else if (status.equals(1 + "")) {
				Intent toQRintent = new Intent();
				toQRintent.setClass(context, Erweima_leixing_zhuceActivity.class);
				startActivity(toQRintent);
			}

			break;
		default:
			break;
		}

	}

	private void up_xin() {

		Order_baseInfo params = new Order_baseInfo();

		// Sends no parameters; on success it opens the news list only when is_exist is "1".
		RequestParam param = new RequestParam(WebSite.get_xinwenyuan, null, context, 846);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			private String message_first;

			@Override
			public void onSuccess(Object result) {
				XinwenyuanInfo info_msg = (XinwenyuanInfo) result;

				if (info_msg.getData().getIs_exist().equals(1 + "")) {
					Intent intent = new Intent();
					intent.setClass(context, XinwenleidelActivity_newall.class);
					startActivity(intent);

				} else {
					// A duration of 1 is the value of Toast.LENGTH_LONG.
					Toast.makeText(context, "暂无数据...", 1).show();
				}

			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(context, message + "", Toast.LENGTH_SHORT).show();
			}
		});

	}

	private void dialog_tishi() {
		// Confirm routes by ocr_auth_step. "1" opens the ID-card check, "2" opens the bank-card
		// check and "3" only shows a toast. "0", null or any other value opens
		// PersonalInformationActivity. Cancel does nothing.
		DialogUtil dialog = new DialogUtil(context, "提示", 2, new DialogUtil.OnCancleAndConfirmListener() {

			@Override
			public void confirm() {
				if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null
						&& SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()
								.equals("0")) {
					Intent i = new Intent(mContext, PersonalInformationActivity.class);
					startActivity(i);

				} else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null
						&& SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()
								.equals("1")) {
					Intent i = new Intent(mContext, CheckIDCardActivity.class);
					startActivity(i);
				} else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null
						&& SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()
								.equals("2")) {
					Intent i = new Intent(mContext, CheckBankCardActivity.class);
					startActivity(i);
				} else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null
						&& SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()
								.equals("3")) {
					Toast.makeText(mContext, "请去'我'进行人脸识别", Toast.LENGTH_LONG).show();
				} else {
					Intent i = new Intent(mContext, PersonalInformationActivity.class);
					startActivity(i);

				}
			}

			@Override
			public void cancle() {

			}
		});
		TextView content = new TextView(context);
		content.setText("请先实名认证！");
		dialog.setContent(content);
	}

	/**
	 * Turns on the view's drawing cache only long enough to copy it into a new Bitmap, then turns
	 * it off again.
	 */
	private static Bitmap getBitmapFromRootView(View view) {
		view.setDrawingCacheEnabled(true);
		Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		if (bmp == null) {
			bmp = null;
		}
		return bmp;
	}

	private void dialog() {
		// Replaces any earlier sheet in the field, so the share cases dismiss whichever sheet was
		// built last.
		dialog = new Dialog(context, R.style.MyDialgoStyle);
		Window window = dialog.getWindow();
		View view = LayoutInflater.from(context).inflate(R.layout.addpopwindow_web_x, null);

		// All five sheet buttons report to this activity's onClick, which dispatches on the view
		// id.
		view.findViewById(R.id.lay_no).setOnClickListener(this);
		view.findViewById(R.id.qq_share_iv_new).setOnClickListener(this);
		view.findViewById(R.id.addregisterweixin_new).setOnClickListener(this);
		view.findViewById(R.id.addregisterfriend_new).setOnClickListener(this);
		view.findViewById(R.id.addregistersms_new).setOnClickListener(this);

		window.setContentView(view);
		// FILL_PARENT has the same value as MATCH_PARENT, so the sheet spans the full width and is
		// pinned to the bottom.
		window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		dialog.show();
	}

	private void qqShare() {
		// Passes ShareUtil the invite link, the server host, the title and summary text and the
		// app name. Passing this as the listener sends the outcome to onComplete, onCancel or
		// onError.
		mTencent.shareToQQ(this,
				ShareUtil.getInstance().qqShare(invite_reg_url, AppConfig.SERVER_HOST,
						spConfig.getUserInfo_new().getData().getApp_name() + "-全球领先无卡支付创业平台！",
						spConfig.getUserInfo_new().getData().getApp_name() + "秒到账，分享裂变收益高，月入过万不是梦！",
						getResources().getString(R.string.app_name)),
				this);
		dialog.dismiss();
	}

	@Override
	public void onCancel() {
		log.i("分享取消");
		Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(JSONObject values) {
		log.i("分享成功");
		Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(UiError e) {
		// Logs the code, message and detail of the QQ error before showing a generic failure
		// toast.
		log.i("onError:code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
		Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
	}
}
