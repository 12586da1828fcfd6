/*
 * Assembles the payment initialisation call. The constructor fixes URL, post and timeouts the same
 * way as the order query, with ClientTradeOutTime defaulting to 60. Context, order text and
 * merchant order id must be supplied through the setters before buildParams. buildParams encodes
 * the order text, adds OS and device details, forwards key indexes and configuration values read
 * from PayConstants, sends the session DES key encrypted under the communication public key, and
 * passes on any stored error report.
 */
package com.brinetec.android.plugin.request;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.brinetec.android.plugin.crypto.CryptoUtils;
import com.brinetec.android.plugin.device.DeviceUtils;
import com.brinetec.android.plugin.device.Logger;
import com.brinetec.android.plugin.device.ResourceUtil;
import com.brinetec.android.plugin.http.callback.Request;
import com.brinetec.android.plugin.net.HttpRequest;
import com.brinetec.android.plugin.pub.AppConfig2;
import com.brinetec.android.plugin.pub.PayConstants;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PayInitRequest implements Request {

	private Context context;
	private String orderInfo;
	private String merchantOrderId;

	private HttpRequest config = new HttpRequest();
	
	public PayInitRequest() {
		Log.d("hx",PayConstants.getServerUrl());
		config.setUrl(PayConstants.getServerUrl());
		config.setMethod("post");
		config.setConnectTimeout(10);

		// The local JSONObject hides the field, so the socket timeout below must be set through
		// this.config.
		JSONObject config = AppConfig2.getConfig();
		int time = 60;
		if (config.has("ClientTradeOutTime")) {
			try {
				time = Integer.parseInt(config.getString("ClientTradeOutTime"));
			} catch (JSONException e) {}
		}
		this.config.setSocketTimeout(time);
	}
	
	public List<NameValuePair> buildParams() {
		
		String orderInfoBase64 = null;
		try {
			// orderInfo must be set first or getBytes throws NullPointerException; Base64.DEFAULT
			// wraps long output and ends with a newline, so the encoded text can contain line
			// breaks.
			orderInfoBase64 = Base64.encodeToString(orderInfo.getBytes("utf-8"), Base64.DEFAULT);
		} catch (UnsupportedEncodingException e) {
			Logger.error(DeviceUtils.getStackTraceString(e));
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("OrderInfo", orderInfoBase64));
		params.add(new BasicNameValuePair("MerchOrderId", merchantOrderId));

		params.add(new BasicNameValuePair("tradeId", "APIPayInit"));
		params.add(new BasicNameValuePair("TradeCode", "APIPayInit"));
		params.add(new BasicNameValuePair("MobileOS", "2"));
		params.add(new BasicNameValuePair("OsVer", android.os.Build.VERSION.RELEASE));
		params.add(new BasicNameValuePair("Factory", android.os.Build.MANUFACTURER));
		params.add(new BasicNameValuePair("Model", android.os.Build.MODEL));
		// Imei and Imsi are always present; without READ_PHONE_STATE they are sent as empty
		// strings instead of being left out, so the key set stays the same.
		if (DeviceUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
			params.add(new BasicNameValuePair("Imei", DeviceUtils.getDeviceId2(context)));
			params.add(new BasicNameValuePair("Imsi", DeviceUtils.getSubscriberId2(context)));
		} else {
			params.add(new BasicNameValuePair("Imei", ""));
			params.add(new BasicNameValuePair("Imsi", ""));
		}
		
		params.add(new BasicNameValuePair("Mac", DeviceUtils.getMacAddress(context)));
		params.add(new BasicNameValuePair("IsRoot", DeviceUtils.isDeviceRooted() ? "1" : "0"));
		params.add(new BasicNameValuePair("Channel", "200"));
		params.add(new BasicNameValuePair("AppVer", "2.2.0"));
		// These key indexes and the configuration values below are looked up by name in
		// PayConstants and forwarded unchanged.
		params.add(new BasicNameValuePair("CommPKeyIndex", PayConstants.getKeyValue("CommPKeyIndex")));
		params.add(new BasicNameValuePair("PinPKeyIndex",  PayConstants.getKeyValue("PinPKeyIndex")));
		params.add(new BasicNameValuePair("LbsTime", PayConstants.getConfigValue("LbsTime")));
		params.add(new BasicNameValuePair("PhotoSize", PayConstants.getConfigValue("PhotoSize")));
		params.add(new BasicNameValuePair("SoundTime", PayConstants.getConfigValue("SoundTime")));
		params.add(new BasicNameValuePair("IsFetchSms", PayConstants.getConfigValue("IsFetchSms")));
		params.add(new BasicNameValuePair("SmsNumber", PayConstants.getConfigValue("SmsNumber")));
		params.add(new BasicNameValuePair("SmsPattern", PayConstants.getConfigValue("SmsPattern")));
		params.add(new BasicNameValuePair("ClientPayOutTime", PayConstants.getConfigValue("ClientPayOutTime")));
		params.add(new BasicNameValuePair("ClientTradeOutTime", PayConstants.getConfigValue("ClientTradeOutTime")));
		params.add(new BasicNameValuePair("DnsSwitchTime", PayConstants.getConfigValue("DnsSwitchTime")));

		// the session DES key is sent encrypted with the communication public key
		String CommPKey = PayConstants.getKeyValue("CommPKey");
		String CommDesKey = CryptoUtils.encryptByPublicKey(AppConfig2.getDesKey(), CommPKey);
		params.add(new BasicNameValuePair("CommDesKey", CommDesKey));

		// A stored ErrorInfo is sent, then null is written back under the same key, so buildParams
		// has a side effect on preferences and a second call may not include the report again.
		String errorInfo = ResourceUtil.getPreference(context, PayConstants.getPrefsName(), "ErrorInfo", null);
		if (errorInfo != null) {
			params.add(new BasicNameValuePair("ErrorInfo", errorInfo));
			ResourceUtil.putPreference(context, PayConstants.getPrefsName(), "ErrorInfo", null);
		}
		// The domain index is an int turned into text with String.valueOf, so 1 is sent as "1".
		params.add(new BasicNameValuePair("DomainIndex", String.valueOf(PayConstants.getDomainIndex())));
		return params;
	}

	@Override
	public HttpRequest getConfig() {
		return config;
	}

	/**
	 * Must be set before buildParams: the permission check, device ids, MAC address and preference
	 * reads all use this context.
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	/**
	 * Forwarded as given into MerchOrderId; nothing checks it for null or empty.
	 */
	public void setMerchantOrderId(String merchantOrderId) {
		this.merchantOrderId = merchantOrderId;
	}
}
