package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ open SDK's entry point (the SDK is not served by any registry). Sharing is
 * an outside service here: shareToQQ takes the share and hands the listener the outcome on the
 * main thread, onComplete with {"ret":0}, or onError when the share has no target URL.
 */
public class Tencent {
	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, android.content.Context context) {
		return new Tencent(appId);
	}

	public void shareToQQ(Activity activity, final Bundle params, final IUiListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				if (params == null || params.getString("targetUrl") == null) {
					listener.onError(new UiError(-6, "targetUrl is empty", appId));
					return;
				}
				JSONObject values = new JSONObject();
				try {
					values.put("ret", 0);
				} catch (JSONException e) {
				}
				listener.onComplete(values);
			}
		});
	}
}
