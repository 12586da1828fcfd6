package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's send-message request (the SDK is not served by any registry).
 */
public class SendMessageToWX {
	public static class Req extends BaseReq {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;
	}
}
