/*
 * Logs a user in and hands off to the main screen. login validates the two fields and then posts
 * them. On success it saves the reply and the mobile through SPConfig, fills the public statics,
 * and starts two more requests. cacheRates stores the trading rates in the background, while
 * checkNews sets is_exist before toMain opens SecondActivity. The DialogUtil created in login is
 * dismissed only by toMain or by the login failure callback.
 */
package com.misara.kadashi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.leon.commons.util.TextUtil;
import com.yanzhenjie.sofia.Sofia;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RateData;
import com.misara.kadashi.info.RegisterInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.XinwenyuanInfo;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

/**
 * 登录. A good log-in saves the reply and the account, keeps them in the statics that the other
 * screens read (the silent re-login after verification and upgrades uses dl_phone, dl_pw and
 * accessToken_xin), asks whether news exist and opens the main screen.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * These are static so other code can read them without a reference to this activity. They stay
	 * null until the first successful log-in and then keep their values for the life of the
	 * process.
	 */
	public static String dl_phone;
	public static String dl_pw;
	public static String accessToken_xin;
	/** "1" when the news list exists. */
	public static String is_exist;
	public static Activity activity;
	private EditText username_et;
	private EditText password_et;
	private DialogUtil dialogUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		activity = this;
		username_et = (EditText) findViewById(R.id.username_et);
		password_et = (EditText) findViewById(R.id.password_et);
		findViewById(R.id.login_bt).setOnClickListener(this);
		findViewById(R.id.text_register).setOnClickListener(this);
		findViewById(R.id.text_forget).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sofia.with(this).statusBarBackground(getResources().getColor(R.color.blue_public)).statusBarDarkFont();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_bt:
			login();
			break;
		case R.id.text_register:
			toRegister(0);
			break;
		case R.id.text_forget:
			toRegister(1);
			break;
		}
	}

	/**
	 * The "register" extra picks the RegisterActivity mode: 0 from the register link and 1 from
	 * the forgot-password link.
	 */
	private void toRegister(int register) {
		Intent intent = new Intent(context, RegisterActivity.class);
		intent.putExtra("register", register);
		startActivity(intent);
	}

	private void login() {
		final String mobile = username_et.getText().toString();
		final String password = password_et.getText().toString();
		// The empty checks return before any dialog or request is created, so a blank field never
		// costs a network call.
		if (TextUtil.getInstance().isEmpty(mobile)) {
			Toast.makeText(context, getResources().getString(R.string.please_input_phone), Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtil.getInstance().isEmpty(password)) {
			Toast.makeText(context, getResources().getString(R.string.password_not_empty), Toast.LENGTH_SHORT).show();
			return;
		}
		// A new one is made for each attempt, and the callbacks below dismiss this instance, so it
		// must exist before the request is sent.
		dialogUtil = new DialogUtil(context);
		RegisterInfo info = new RegisterInfo();
		info.setMobile(mobile);
		info.setPassword(password);
		RequestParam param = new RequestParam(WebSite.login_new, info, context, 2);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// The result is cast to LoginInfo_old, so the request above must produce that
				// type.
				LoginInfo_old loginInfo = (LoginInfo_old) result;
				SPConfig spConfig = SPConfig.getInstance(getApplicationContext());
				// The reply is persisted and the statics are filled before checkNews runs. This
				// means whatever opens after toMain already finds the saved profile and dl_phone,
				// dl_pw and accessToken_xin.
				spConfig.setAccountInfo(mobile, password);
				spConfig.saveUserInfo(loginInfo);
				dl_phone = mobile;
				dl_pw = password;
				accessToken_xin = loginInfo.getData().getAccess_token();
				// The rates request runs alongside checkNews and its failure is ignored, so the
				// main screen may open before the rates are saved.
				cacheRates(mobile);
				checkNews();
			}

			@Override
			public void onFailure(String message) {
				dialogUtil.dismiss();
				Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Fetches the account's trading rates into SPConfig.getLevelFree (TradingRateActivity). */
	private void cacheRates(String mobile) {
		RegisterInfo info = new RegisterInfo();
		info.setMobile(mobile);
		Connect.getInstance().httpUtil(new RequestParam(WebSite.LEVEL_FREE, info, context, 24), new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				SPConfig.getInstance(getApplicationContext()).saveLevelFree((RateData) result);
			}

			@Override
			public void onFailure(String message) {
			}
		});
	}

	/**
	 * Reads whether the news list exists, then opens the main screen either way.
	 */
	private void checkNews() {
		// The request is sent without a body (null info).
		RequestParam param = new RequestParam(WebSite.get_xinwenyuan, null, context, 846);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// is_exist is written only on success. It stays null before the first success and
				// keeps its old value when a later check fails.
				is_exist = ((XinwenyuanInfo) result).getData().getIs_exist();
				toMain();
			}

			@Override
			public void onFailure(String message) {
				// A failed news check does not block the log-in; the main screen still opens.
				toMain();
			}
		});
	}

	private void toMain() {
		// The dialog is dismissed before SecondActivity starts. This screen is not finished, so it
		// stays on the back stack beneath the new one.
		dialogUtil.dismiss();
		startActivity(new Intent(context, SecondActivity.class));
	}
}
