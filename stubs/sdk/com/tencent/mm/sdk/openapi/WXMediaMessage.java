package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's shared message (the SDK is not served by any registry).
 */
public class WXMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	/** What the message carries, e.g. a web page. */
	public interface IMediaObject {
	}
}
