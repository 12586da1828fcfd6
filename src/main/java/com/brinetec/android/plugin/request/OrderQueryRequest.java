/*
 * Describes the order query call. The constructor sets the main server URL, post and a connect
 * timeout of 10, then takes the socket timeout from the ClientTradeOutTime entry of AppConfig2's
 * shared config, falling back to 60 when the key is missing or reading it throws JSONException.
 * buildParams returns a fresh one-entry list and is not attached to the config by the constructor.
 */
package com.brinetec.android.plugin.request;

import com.brinetec.android.plugin.http.callback.Request;
import com.brinetec.android.plugin.net.HttpRequest;
import com.brinetec.android.plugin.pub.AppConfig2;
import com.brinetec.android.plugin.pub.PayConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderQueryRequest implements Request {

	private String orderId;
	private String merchantOrderId;
	
	private HttpRequest config = new HttpRequest();
	
	public OrderQueryRequest() {
		config.setUrl(PayConstants.getServerUrl());
		config.setMethod("post");
		config.setConnectTimeout(10);
		// This local JSONObject shadows the field of the same name, which is why the HttpRequest
		// is reached as this.config below.
		JSONObject config = AppConfig2.getConfig();
		int time = 60;
		if (config.has("ClientTradeOutTime")) {
			try {
				time = Integer.parseInt(config.getString("ClientTradeOutTime"));
			} catch (JSONException e) {}
		}
		this.config.setSocketTimeout(time);
	}	
	
	/**
	 * Each call builds a new list; the tradeId value is the only entry.
	 */
	public List<NameValuePair> buildParams() {
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tradeId", "internetFinanceOrderQuery"));

		return params;
	}

	@Override
	public HttpRequest getConfig() {
		return config;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setMerchantOrderId(String merchantOrderId) {
		this.merchantOrderId = merchantOrderId;
	}
}
