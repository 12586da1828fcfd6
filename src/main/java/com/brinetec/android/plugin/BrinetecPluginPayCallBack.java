package com.brinetec.android.plugin;

/**
 * The merchant's callback of the card-payment plugin: the result string on success, or an error
 * code and message.
 */
public interface BrinetecPluginPayCallBack {
	/**
	 * ErrorCodes supplies code and message pairs that fit errCode and errMsg.
	 */
	void callBack(String resultStr, String errCode, String errMsg);
}
