/*
 * Runs one screen for three phone-based account flows, chosen by the integer extra "register":
 * signing up, resetting a forgotten password, or changing a password. initview reads the mode and
 * adjusts the title, button label and visible views. onClick sends taps to the SMS-code request,
 * the captcha image reload, the agreement toggle or nextStep. nextStep validates through check()
 * and then posts either the register request or the password request through Connect. A Timer
 * posts one message per second to a Handler, which counts the SMS resend delay down from 180
 * seconds and updates the code button.
 */
package com.misara.kadashi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.Img_headUtil;
import com.leon.commons.imgutil.log;
import com.leon.commons.util.TextUtil;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.sofia.Sofia;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.RegisterInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{
	private Context mContext;
	private EditText username_et;
	private EditText confirmation_et;
	private EditText password_et;
	private TextView line_tv;
	private TextView next_bt;
	private TextView get_confirmation_tv;
	private Timer timer;
	private TimerTask timerTask;
	private ImageView back;
	/**
	 * Seconds left in the SMS resend countdown. The handler lowers it once per tick, and it is put
	 * back to 180 when the countdown ends or the SMS request fails.
	 */
	private int time = 180;
	private int flag;// 0注册，1重置密码，2修改密码
	private EditText edit_share_tel;
	private TextView text_title;
	private RelativeLayout edit_share_rl;
	private TextView textV_lin;
	private TextView say;
	private EditText editTu_yz;//图形验证码框
	private ImageView imageV_yz;
	private TextView textV_line;
	private String url_pig;
	/**
	 * Current Unix time in seconds as text. It is added to the captcha URL so that a refresh a
	 * second or more later asks for a new address.
	 */
	private String ts;
	private Long tsLong;
	private ImageView select;
	private RelativeLayout head_top_bg;
	/**
	 * Holds the SMS request last built by getIdentifyingCode. register and forgetPassword build
	 * their own local RequestParam instead.
	 */
	private RequestParam param;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		mContext = this;
		initview();

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the blue status bar with dark text is applied again each time
		// the screen returns to the front.
		Sofia.with(RegisterActivity.this)
				.statusBarBackground(getResources().getColor(R.color.blue_public))
				.statusBarDarkFont();
	}
	private void initview() {
		Bundle bundle=getIntent().getExtras();
		// Without extras, flag keeps its default 0, so a plain intent opens the screen in register
		// mode.
		if(bundle!=null) flag=bundle.getInt("register");
		View lay_zhuce=findViewById(R.id.lay_regit2);
		lay_zhuce.setOnClickListener(this);
		textV_line=(TextView)findViewById(R.id.textv_line_xin);
		tsLong=System.currentTimeMillis()/1000;
		ts = tsLong.toString();
		log.e("++++"+ts);
		View zhuce = (View) findViewById(R.id.lay_zhuce_add);
		textV_lin=(TextView)findViewById(R.id.textv_lin_tuxing);
		edit_share_rl=(RelativeLayout)findViewById(R.id.edit_share_rl_new);
		edit_share_tel=(EditText)findViewById(R.id.edit_share_tel);
		text_title = (TextView) findViewById(R.id.head_text_title);
		if (flag == 1) {
			zhuce.setVisibility(View.GONE);
			textV_lin.setVisibility(View.GONE);
			text_title.setText(getResources().getString(R.string.forget));
			edit_share_rl.setVisibility(View.GONE);
			textV_line.setVisibility(View.GONE);
			findViewById(R.id.agree_rel).setVisibility(View.GONE);
		} else if (flag == 2) {
			zhuce.setVisibility(View.GONE);
			textV_lin.setVisibility(View.GONE);
			text_title.setText("修改密码");
			edit_share_rl.setVisibility(View.GONE);
			textV_line.setVisibility(View.GONE);
			findViewById(R.id.agree_rel).setVisibility(View.GONE);
		} else {
			zhuce.setVisibility(View.GONE);
			textV_lin.setVisibility(View.GONE);
			editTu_yz=(EditText)findViewById(R.id.tuxing_et);
			findViewById(R.id.imagev_shuaxin).setOnClickListener(this);
			imageV_yz=(ImageView)findViewById(R.id.imagev_yanzheng);
			imageV_yz.setOnClickListener(this);
			text_title.setText(getResources().getString(R.string.register));
			edit_share_rl.setVisibility(View.GONE);
			lay_zhuce.setVisibility(View.GONE);
		}

		username_et = (EditText) findViewById(R.id.username_et);
		confirmation_et = (EditText) findViewById(R.id.confirmation_et);
		get_confirmation_tv = (TextView) findViewById(R.id.confirmation_code_tv);
		select=(ImageView)findViewById(R.id.select);
		get_confirmation_tv.setOnClickListener(this);
		password_et = (EditText) findViewById(R.id.password_et);
		next_bt = (TextView) findViewById(R.id.next_bt);
		// A flag outside 0–2 sets no label, so the button keeps the text from the layout.
		if (flag == 0) {
			next_bt.setText("注   册");
		} else if (flag == 1) {
			next_bt.setText("完成");
		} else if (flag == 2) {
			next_bt.setText("完成");
		}
		findViewById(R.id.next_bt).setOnClickListener(this);
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.text_forget_dl).setOnClickListener(this);
		findViewById(R.id.say).setOnClickListener(this);
		findViewById(R.id.agree).setOnClickListener(this);
		// Restyles the shared header for this screen: blue background, white title and a back
		// icon.
		findViewById(R.id.head_top_bg).setBackgroundResource(R.color.blue_public);
		((ImageView)findViewById(R.id.head_img_left)).setImageResource(R.drawable.icon_register_back);
		((TextView)findViewById(R.id.head_text_title)).setTextColor(getResources().getColor(R.color.white));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Closes this screen and opens a new instance with "register" set to 0, which switches to
		// sign-up mode.
		case R.id.lay_regit2:
			finish();
			Intent toRegisterActivity=new Intent(mContext, RegisterActivity.class);
			Bundle bundle=new Bundle();
			bundle.putInt("register", 0);
			toRegisterActivity.putExtras(bundle);
			startActivity(toRegisterActivity);
			break;
		case R.id.next_bt:
			nextStep();
			break;
		// Both modes use the same method; the SMS type and endpoint are chosen inside
		// getIdentifyingCode from flag.
		case R.id.confirmation_code_tv:
			if (flag == 0) {
				getIdentifyingCode();
			} else {
				getIdentifyingCode();
			}
			break;
		case R.id.head_img_left:
			finish();
			break;
		case R.id.text_forget_dl:
			finish();
			break;
		case R.id.say:
			Intent web_messgae_to_xiechen2 = new Intent();
			web_messgae_to_xiechen2.setClass(RegisterActivity.this, Webview_xinActivity.class);
			web_messgae_to_xiechen2.putExtra("title", "用户注册协议");
			web_messgae_to_xiechen2.putExtra("url", AppConfig.SERVER_HOST_new+"api.php/msg/agreement/mid/11.html");
			startActivity(web_messgae_to_xiechen2);
			break;
		case R.id.imagev_shuaxin://刷新图形验证码
			// The captcha URL is built from the mobile number and ts. For example, mobile M at
			// second 1700 gives ".../verify/mobile/M/id/1700". An empty field shows a toast and
			// loads nothing.
			if (username_et.getText().toString() != null
					&& !"".equals(username_et.getText().toString())) {
				tsLong=System.currentTimeMillis()/1000;
				ts = tsLong.toString();
				url_pig =  AppConfig.SERVER_HOST_new
						+ "api.php/user/verify/mobile/"
						+ username_et.getText().toString()
						+ "/id/"+ ts;
				Img_headUtil.load_img_head(this, url_pig, imageV_yz);
			} else {
				Toast.makeText(this, "请先输入手机号码", Toast.LENGTH_LONG)
						.show();
			}
			break;
		case R.id.imagev_yanzheng://图形验证码
			if (username_et.getText().toString() != null
					&& !"".equals(username_et.getText().toString())) {
				tsLong=System.currentTimeMillis()/1000;
				ts = tsLong.toString();
				url_pig =  AppConfig.SERVER_HOST_new
						+ "api.php/user/verify/mobile/"
						+ username_et.getText().toString()
						+ "/id/"+ ts;
				Img_headUtil.load_img_head(this, url_pig, imageV_yz);
			} else {
				Toast.makeText(this, "请先输入手机号码", Toast.LENGTH_LONG)
						.show();
			}
			break;
            case R.id.agree:
                // The selected state is the only record of agreement; nextStep reads it before it
                // registers.
                select.setSelected(!select.isSelected());
                if(select.isSelected()){
                    select.setImageResource(R.drawable.select_up);
                }else{
                    select.setImageResource(R.drawable.select);
                }
                break;
		}
	}

	/**
	 * 下一步
	 */
	private void nextStep() {
		// check() shows its own toast on the first problem it finds, so a failed check just
		// returns.
		if (!check()) {
			return;
		}
		// Reset and change share one request. A flag outside 0–2 passes check but sends nothing.
		if (flag == 1 || flag == 2) {
			forgetPassword();
		} else if (flag == 0) {
			if(select.isSelected()){
				register();
			}else{
				Toast.makeText(mContext, "您未同意《华侨闪付用户注册协议》",Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 重置密码
	 */
	private void forgetPassword() {
		// Uses the same fields as register. edit_share_tel holds the repeated password that
		// check() compared with password_et.
		RegisterInfo registerInfo_new=new RegisterInfo();
		registerInfo_new.setInvite_mobile(username_et.getText().toString());
		registerInfo_new.setPassword(password_et.getText().toString());
		registerInfo_new.setP(edit_share_tel.getText().toString());
		registerInfo_new.setCode(confirmation_et.getText().toString());
		// The integer 26 is passed through to RequestParam unchanged, as register does with 1.
		RequestParam param=new RequestParam(WebSite.forget_ps, registerInfo_new, mContext,26);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object json) {
				// flag chooses the success message; either way the screen closes after the
				// analytics event.
				if (flag == 1) {
					Toast.makeText(mContext, "重置密码成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(mContext, "修改密码成功", Toast.LENGTH_SHORT).show();
				}
				MobclickAgent.onEvent(context, "click_forget");
				finish();
			}

			@Override
			public void onFailure(String error) {
				Toast.makeText(mContext, "密码重置失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void register() {
		// The loading dialog is dismissed on both the success and the failure path.
		final DialogUtil loadDialogUtil=new DialogUtil(RegisterActivity.this);
		RegisterInfo registerInfo_new=new RegisterInfo();
		registerInfo_new.setInvite_mobile(username_et.getText().toString());
		registerInfo_new.setPassword(password_et.getText().toString());
		registerInfo_new.setP(edit_share_tel.getText().toString());
		registerInfo_new.setCode(confirmation_et.getText().toString());
		RequestParam param=new RequestParam(WebSite.zhuce_xin, registerInfo_new, mContext,1);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object json) {
				MobclickAgent.onEvent(context, "click_register");
				Toast.makeText(mContext, "注册成功", Toast.LENGTH_SHORT).show();
				// The screen finishes before the dialog is dismissed; the dismiss call still runs
				// in the same callback.
				finish();
				loadDialogUtil.dismiss();
			}

			@Override
			public void onFailure(String error) {
				Toast.makeText(mContext, "" + error, Toast.LENGTH_SHORT).show();
				loadDialogUtil.dismiss();
			}
		});

	}

	/**
	 * 获取验证码
	 */
	private void getIdentifyingCode() {
		if(flag==0){
		}
		// An empty number returns without a toast, and no countdown or request starts.
		String mobile = username_et.getText().toString();
		if (!TextUtil.getInstance().isEmpty(mobile)) {
			// The label and the countdown start before the request is sent. onFailure undoes both
			// if the request fails.
			get_confirmation_tv.setText("短信验证(" + time + "s)");
			timeMeter();
			if (flag == 0) {
				RegisterInfo registerInfo=new RegisterInfo();
				registerInfo.setMobile(mobile);
				registerInfo.setType("register");
				param=new RequestParam(WebSite.reguest_sms, registerInfo, RegisterActivity.this, 41);
			} else if (flag == 1 || flag == 2) {
				RegisterInfo registerInfo=new RegisterInfo();
				registerInfo.setMobile(mobile);
				registerInfo.setType("findpass");
				param=new RequestParam(WebSite.SmsUrl_daifubao_zhaohui, registerInfo, RegisterActivity.this, 341);
			}
			Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
				@Override
				public void onSuccess(Object json) {
					Toast.makeText(mContext, "短信已发出...", Toast.LENGTH_SHORT).show();
					// The button is disabled only after a successful send. Until then, another tap
					// calls timeMeter again, which replaces the timer, and the countdown keeps its
					// current value.
					get_confirmation_tv.setEnabled(false);
				}

				@Override
				public void onFailure(String error) {
					Toast.makeText(mContext, "" + error, Toast.LENGTH_SHORT).show();
					// On failure the timer stops and the label and counter go back to their idle
					// values, so the user can ask again at once.
					stopTimeMeter();
					get_confirmation_tv.setText("获取验证码");
					time = 180;
				}
			});
		}
	}

	private void timeMeter() {
		// Any earlier timer is stopped first, so two timers never lower the same counter.
		stopTimeMeter();
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				// This runs on the Timer's background thread, so it only posts a message; the view
				// changes happen in the callback on the handler's thread.
				handler.sendEmptyMessage(0);
			}
		};
		// The first tick has no delay, so the label drops to 179 right away. time reaches 0 on the
		// 180th tick, about 179 seconds after start.
		timer.schedule(timerTask, 0, 1000);
	}

	private void stopTimeMeter() {
		// The task is cancelled only when a timer exists, and both references are cleared so the
		// callback's null check can see the countdown has stopped.
		if (timer != null) {
			timer.cancel();
			timer = null;
			if (timerTask != null) {
				timerTask.cancel();
				timerTask = null;
			}
		}
	}
	/**
	 * Field initializers run in order, so this callback must be declared before handler; otherwise
	 * the Handler would be built with a null callback.
	 */
	private Handler.Callback callback = new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			// a tick that was already queued when the countdown stopped changes nothing
			if (timer == null) {
				return false;
			}
			time--;
			get_confirmation_tv.setText("短信验证(" + time + "s)");
			// At zero the countdown stops, the button is enabled again and the counter resets for
			// the next request.
			if (time == 0) {
				stopTimeMeter();
				get_confirmation_tv.setText("获取验证码");
				get_confirmation_tv.setEnabled(true);
				time = 180;
			}
			return false;
		}
	};
	/**
	 * A Handler made without a Looper uses the looper of the thread that creates the activity,
	 * which is where the text updates run.
	 */
	private Handler handler = new Handler(callback);
	/**
	 * Checks the fields in a fixed order: mobile, SMS code, password, repeated password, then that
	 * the two passwords match. It returns false at the first failure after one toast.
	 */
	private boolean check() {
		boolean iscorrect = true;
		TextUtil textUtil = TextUtil.getInstance();
		String username = username_et.getText().toString();
		if (textUtil.isEmpty(username)) {
			Toast.makeText(mContext, getResources().getString(R.string.please_input_phone), Toast.LENGTH_SHORT).show();
			iscorrect = false;
		} else if (username.length() != 11) {
			Toast.makeText(mContext, getResources().getString(R.string.correct_phone), Toast.LENGTH_SHORT).show();
			iscorrect = false;
		} else {
			// confirmation_et holds the SMS code, even though the local variable is named
			// password.
			String password = confirmation_et.getText().toString();
			if (textUtil.isEmpty(password)) {
				Toast.makeText(mContext, getResources().getString(R.string.please_input_identifing_code), Toast.LENGTH_SHORT).show();
				iscorrect = false;
			} else {
				String password_ok = password_et.getText().toString();
				if (textUtil.isEmpty(password_ok)) {
					Toast.makeText(mContext, getResources().getString(R.string.password_not_empty), Toast.LENGTH_SHORT).show();
					iscorrect = false;
				} else {
					// An empty repeat field shows the same message as an empty password.
					String password_ok_agian = edit_share_tel.getText().toString();
					if (textUtil.isEmpty(password_ok_agian)) {
						Toast.makeText(mContext, getResources().getString(R.string.password_not_empty), Toast.LENGTH_SHORT).show();
						iscorrect = false;
					} else {
						// The comparison is exact and case-sensitive, with no trimming of spaces.
						if (!password_ok.equals(password_ok_agian)) {
							Toast.makeText(mContext, "输入的两次密码不一样", Toast.LENGTH_SHORT).show();
							iscorrect = false;
						}
					}

				}
			}
		}

		return iscorrect;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the timer here keeps ticks from reaching this screen's views after it is
		// destroyed.
		stopTimeMeter();
	}
}
