/*
 * Splash screen. On creation it starts the push SDK with its push service and intent service,
 * starts Service2, and after one second opens LoginActivity and closes itself. fenzhi sends a
 * request with no parameters, ignores any success, and logs on failure.
 */
package com.misara.kadashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.getui.com.yeer.kadashi.DemoIntentService;
import com.getui.com.yeer.kadashi.DemoPushService;
import com.igexin.sdk.PushManager;
import com.yanzhenjie.sofia.Sofia;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.service.Service2;
import com.misara.kadashi.util.Connect;

public class WelcomeActivity extends BaseActivity {

	private ImageView logo_iv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datadownloadbackgroud);

		PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
		PushManager.getInstance().getClientid(this);
		// 注册推送的 IntentService
		PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);

		/**
		 * 启动服务
		 */
		Intent intent = new Intent(this, Service2.class);
		startService(intent);

		initview();
		sleep();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sofia.with(this).statusBarBackground(getResources().getColor(R.color.blue_public)).statusBarDarkFont();
	}

	private void initview() {
	}

	private void sleep() {

		// The Handler is created on the main thread, so the runnable also runs there after the
		// 1000 ms delay.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
				startActivity(intent);
				// Finishing here removes the splash from the back stack, so Back from the login
				// screen does not return to it.
				WelcomeActivity.this.finish();
			}
		}, 1000);
	}

	/*
	 * 废置开关
	 */
	private void fenzhi() {

		// Sends no parameters; the success callback is empty and the failure callback logs an
		// empty message.
		RequestParam param = new RequestParam(WebSite.feizhi_web, null, WelcomeActivity.this, 331);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {

			}

			@Override
			public void onFailure(String message) {
				Log.e("$$$$$$$$$$", "");
			}

		});

	}

}
