package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's web-page content (the SDK is not served by any registry).
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;
}
