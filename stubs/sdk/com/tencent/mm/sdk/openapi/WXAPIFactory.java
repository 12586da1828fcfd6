package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the old WeChat SDK's factory (the SDK is not served by any registry). Sharing is
 * an outside service here: the handle accepts a registered app's requests that carry a message,
 * as WeChat would, and sends them nowhere.
 */
public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			private String registered;

			@Override
			public boolean registerApp(String id) {
				registered = id;
				return id != null;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (registered == null || req == null) {
					return false;
				}
				// This checks only that a message exists. WeChat also limits thumbData to 32 KB.
				return !(req instanceof SendMessageToWX.Req) || ((SendMessageToWX.Req) req).message != null;
			}
		};
	}
}
