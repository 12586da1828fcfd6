package com.misara.kadashi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.yanzhenjie.sofia.Sofia;
import com.misara.kadashi.R;

/**
 * 登录. A good log-in saves the reply and the account, keeps them in the statics that the other
 * screens read (the silent re-login after verification and upgrades uses dl_phone, dl_pw and
 * accessToken_xin), asks whether news exist and opens the main screen.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	public static String dl_phone;
	public static String dl_pw;
	public static String accessToken_xin;
	/** "1" when the news list exists. */
	public static String is_exist;
	public static Activity activity;
	private EditText username_et;
	private EditText password_et;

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

	private void toRegister(int register) {
		Intent intent = new Intent(context, RegisterActivity.class);
		intent.putExtra("register", register);
		startActivity(intent);
	}

	private void login() {
	}
}
