/*
 * Shows a promotion screen whose share button routes by the stored profile status: "1" opens
 * ErweimaActivity, "2" asks the user to complete the profile, and "3" and "4" only show a toast. A
 * bottom dialog built by dialog() holds a registration form, and its code, submit and close views
 * are wired back to onClick. Requesting a code starts a 180-second countdown whose Timer ticks are
 * posted to handler, so the label is changed on the main thread. Submitting runs check() and, only
 * if every field passes, posts the form with register(). The form fields stay unbound until
 * dialog() has run.
 */
package com.misara.kadashi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.log;
import com.leon.commons.util.TextUtil;
import com.misara.baidu.CheckBankCardActivity;
import com.misara.baidu.CheckIDCardActivity;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.activity.PersonalInformationActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RegisterInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class MytuiguangActivity extends BaseActivity implements View.OnClickListener{
	
	private EditText editText_username;
	private EditText editText_confirmation;
	private EditText editText_password;
	private EditText editText_edit_pw;
	private EditText editText_edit_yonhu_mincheng;
	private TextView textView_next;
	private TextView textv_code;
	private ImageView imageV_gz;
	private Context mContext;
	private SPConfig spConfig;
	private RequestParam param;
	private Dialog dialog;
	
	private Timer timer;
	private TimerTask timerTask;
	private User_profile userinfo;
	private String status;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytuiguang);
		this.mContext = this;
		initview();
	}

	private void initview() {
		// Reads the status once from the stored login data; later clicks use this copy, not a
		// fresh read.
		spConfig = SPConfig.getInstance(getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		userinfo = data.getProfile();
		log.e("###"+userinfo.getStatus());
		status = userinfo.getStatus();
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setVisibility(View.VISIBLE);
		textV_title.setText("我要推广");
		TextView textV_right_tv = (TextView) findViewById(R.id.right_tv);
		textV_right_tv.setVisibility(View.GONE);
		textV_right_tv.setText("直接注册");
		textV_right_tv.setOnClickListener(this);
		ImageView imageV_fanhui = (ImageView) findViewById(R.id.head_img_left);
		imageV_fanhui.setVisibility(View.VISIBLE);
		imageV_fanhui.setOnClickListener(this);
		findViewById(R.id.textv_fenxiang).setOnClickListener(this);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.shengjigz, menu);
		return true;
	}

	
	/**
	 * Runs on the thread that created handler, which is the main thread because the field is set
	 * when the activity is constructed, so it may change textv_code. It decrements before
	 * displaying, so the first tick shows 179s; after 180 ticks time reaches 0, the timer stops
	 * and the label resets.
	 */
	private Handler.Callback callback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			time--;
			textv_code.setText("短信验证("+time+"s)");
			if (time==0) {
				stopTimeMeter();
				textv_code.setText("获取验证码");
				time = 180;//获取一次验证码后，若需要再次获取验证码，一定保证将时间置为180秒，不然会导致逻辑错误。
			}
			return false;
		}
	};
	private Handler handler = new Handler(callback);
	/**
	 * Seconds left in the countdown, shared by the first label in getIdentifyingCode and by the
	 * callback; it is set back to 180 only when it reaches 0.
	 */
	private int time = 180;

	/**
	 * Does nothing when the phone field is empty. Otherwise it shows the starting label and begins
	 * the countdown before the SMS request is sent, with type "register" and request code 0x29.
	 */
	private void getIdentifyingCode(){
		String phone = editText_username.getText().toString();
		if (!TextUtil.getInstance().isEmpty(phone)) {
			textv_code.setText("短信验证("+time+"s)");
			Toast.makeText(this, getResources().getString(R.string.send_hint),
					Toast.LENGTH_SHORT).show();
			timeMeter();
			
			RegisterInfo registerInfo = new RegisterInfo();
			registerInfo.setMobile(phone);
			registerInfo.setType("register");
			
			param = new RequestParam(WebSite.SmsUrl_daifubao, registerInfo, this, 0x29);
			Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
				@Override
				public void onSuccess(Object result) {
					Toast.makeText(MytuiguangActivity.this, "短信已发出...", Toast.LENGTH_SHORT).show();
										
				}
				@Override
				public void onFailure(String message) {
					// Toasts the server message and restores the button label; the countdown
					// started above is not stopped here.
					Toast.makeText(MytuiguangActivity.this, ""+message, Toast.LENGTH_SHORT).show();
					textv_code.setText("获取验证码");
				}
			});			
    	}
	}
	
	private void nextStep(){
		if (check()) {
			register();
		}
	}
	
	/**
	 * Builds the request from the five form fields, with the phone number as invite_mobile and the
	 * code field as code, and sends it to WebSite.zhuce_xin with request code 0x01. It uses a
	 * local RequestParam, leaving the param field unchanged. On success the activity finishes; on
	 * failure the message is toasted and the form stays open.
	 */
	private void register() {
		RegisterInfo registerInfo_new = new RegisterInfo();
		registerInfo_new.setInvite_mobile(editText_username.getText().toString());
		registerInfo_new.setPassword(editText_password.getText().toString());
		registerInfo_new.setP(editText_edit_pw.getText().toString());
		registerInfo_new.setCode(editText_confirmation.getText().toString()); 
		registerInfo_new.setPtid(editText_edit_yonhu_mincheng.getText().toString());		
		RequestParam param = new RequestParam(WebSite.zhuce_xin, registerInfo_new, this, 0x01);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				Toast.makeText(MytuiguangActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
				finish();
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(MytuiguangActivity.this, ""+message, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Checks in a fixed order and stops at the first failure, showing only that toast: phone
	 * present and exactly 11 characters, then code, password, repeated password, equal passwords,
	 * then the name field. For example, a 10-digit phone gives the correct_phone toast and no
	 * later field is looked at.
	 */
	private boolean check(){
		TextUtil textUtil = TextUtil.getInstance();
		String phone = editText_username.getText().toString();
		if (textUtil.isEmpty(phone)) {
			Toast.makeText(this, getResources().getString(R.string.please_input_phone),Toast.LENGTH_SHORT).show();
			return false;
		} else if (phone.length()!=11) {
			Toast.makeText(this, getResources().getString(R.string.correct_phone),Toast.LENGTH_SHORT).show();
			return false;
		} else {
			String identifyingCode = editText_confirmation.getText().toString();
			if (textUtil.isEmpty(identifyingCode)) {
				Toast.makeText(this, getResources().getString(R.string.please_input_identifing_code),Toast.LENGTH_SHORT).show();
				return false;
			}
			String password = editText_password.getText().toString();
			if (textUtil.isEmpty(password)) {
				Toast.makeText(this, getResources().getString(R.string.password_not_empty),Toast.LENGTH_SHORT).show();
				return false;
			}
			String password2 = editText_edit_pw.getText().toString();
			if (textUtil.isEmpty(password2)) {
				Toast.makeText(this, getResources().getString(R.string.password_not_empty),Toast.LENGTH_SHORT).show();
				return false;
			}
			if (!password.equals(password2)){
				Toast.makeText(this, "输入的两次密码不一样", Toast.LENGTH_SHORT).show();
				return false;
			}
			String mingcheng_new = editText_edit_yonhu_mincheng.getText().toString();
			if (textUtil.isEmpty(mingcheng_new)) {
				Toast.makeText(this, "用户名称不能为空", Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left://返回
			finish();
			break;
		case R.id.right_tv:
			dialog();
			break;
		case R.id.textv_fenxiang://我要推广
			// A status other than "1" to "4" falls through with no feedback.
			if(status.equals("2")){		
				Toast.makeText(this, "您未完善资料，请先完善资料。", Toast. LENGTH_LONG).show();
				dialog_tishi();
			}else if(status.equals("3")){	
				Toast.makeText(this, "您的资料待审中，无法使用该功能。", Toast. LENGTH_LONG).show();
			}
			else if(status.equals("4")){	
				Toast.makeText(this, "您的资料审核未通过，无法使用该功能。", Toast. LENGTH_LONG).show();
			}
			else if(status.equals("1")){
				Intent toQRintent = new Intent();
				toQRintent.setClass(this, ErweimaActivity.class);
				startActivity(toQRintent);}
			break;
		case R.id.confirmation_code_tv_xin:
			getIdentifyingCode();
			break;
		case R.id.next_bt_xin:
			nextStep();
			break;
		case R.id.imageV_close:
			// This id exists only in the view inflated by dialog(), so dialog has been set when
			// the close button is clicked.
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Reads ocr_auth_step from SPConfig again when the user confirms, so it uses the value stored
	 * at that moment rather than the profile read in initview. "0", null and any unlisted value
	 * open PersonalInformationActivity, "1" opens CheckIDCardActivity, "2" opens
	 * CheckBankCardActivity, and "3" only shows a toast.
	 */
	private void dialog_tishi(){
		DialogUtil dialog = new DialogUtil(this, "提示", 2,
				new DialogUtil.OnCancleAndConfirmListener() {
					
					@Override
					public void confirm() {						
						
							if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()!=null&&SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")){
								Intent i = new  Intent(mContext,PersonalInformationActivity.class);
								startActivity(i);
							}else if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()!=null&&SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")){
								Intent i = new  Intent(mContext,CheckIDCardActivity.class);
								startActivity(i);
							}else if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()!=null&&SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")){
								Intent i = new  Intent(mContext,CheckBankCardActivity.class);
								startActivity(i);
							}else if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()!=null&&SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")){
								Toast.makeText(mContext, "请去'我'进行人脸识别", Toast.LENGTH_LONG).show();
							}
							else{
								Intent i = new  Intent(mContext,PersonalInformationActivity.class);
								startActivity(i);
							}
					}
					
					@Override
					public void cancle() {
						
					}
				});
		// The message view is set after the DialogUtil is constructed.
		TextView content = new TextView(this);
		content.setText("请先实名认证！");
		dialog.setContent(content);
	}
	
	/**
	 * Decodes only the image bounds, so no pixel memory is allocated, and returns height divided
	 * by width; a resource 400 wide and 600 high gives 1.5.
	 */
	double picscale(int id) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(this.getResources(), id, opts);
		int width = opts.outWidth;
		int height = opts.outHeight;
		Log.e("w+h", width + "=" + height);
		double scale = (double) height / (double) width;// 宽高比,高是宽的scale倍
		return scale;
	}
	
	/**
	 * Each call creates a new Dialog and inflates a fresh form, rebinding the EditText and
	 * TextView fields to it, so earlier input is not kept. The dialog field is what the close
	 * button dismisses. The window spans the full width and sits at the bottom of the screen.
	 */
	private void dialog(){
		dialog = new Dialog(this, R.style.MyDialgoStyle);
		Window window = dialog.getWindow();
		View view = LayoutInflater.from(this).inflate(R.layout.addpopwindow_zuce, null);
		editText_username = (EditText) view.findViewById(R.id.username_et_xin);
		editText_confirmation = (EditText) view.findViewById(R.id.confirmation_et_xin);
		editText_password = (EditText) view.findViewById(R.id.password_et_xin);
		editText_edit_pw = (EditText) view.findViewById(R.id.edit_share_tel_xin);
		editText_edit_yonhu_mincheng = (EditText) view.findViewById(R.id.edit_yonhu_mincheng_xin);
		textv_code = (TextView) view.findViewById(R.id.confirmation_code_tv_xin);
		textv_code.setOnClickListener(this);
		textView_next = (TextView) view.findViewById(R.id.next_bt_xin);
		textView_next.setOnClickListener(this);
		ImageView imageV_close = (ImageView) view.findViewById(R.id.imageV_close);
		imageV_close.setOnClickListener(this);

		window.setContentView(view);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		dialog.show();
	}
		
   /**
    * Ticks every 1000 ms, starting immediately. Each call stops the timer of an earlier request
    * before it creates a new one.
    */
   private void timeMeter(){
		stopTimeMeter();
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(0);
			}
		};
		timer.schedule(timerTask, 0, 1000);
	}
   
   /**
    * Cancels and clears the Timer and its task so that the next timeMeter starts from nothing. The
    * task is cancelled only when a timer exists.
    */
   private void stopTimeMeter(){
		if (timer!=null) {
			timer.cancel();
			timer = null;
			if (timerTask!=null) {
				timerTask.cancel();
				timerTask = null;
			}
		}
	}

}
