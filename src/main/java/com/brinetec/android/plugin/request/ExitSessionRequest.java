/*
 * Builds the fixed request that ends a session: the constructor points an HttpRequest at the main
 * server URL with method post, connect timeout 10 and socket timeout 120. It attaches a two-entry
 * parameter list at once, so getConfig returns a complete request, and the success and failure
 * callbacks do nothing.
 */
package com.brinetec.android.plugin.request;

import com.brinetec.android.plugin.http.callback.Callback;
import com.brinetec.android.plugin.http.callback.Request;
import com.brinetec.android.plugin.net.HttpRequest;
import com.brinetec.android.plugin.pub.PayConstants;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ExitSessionRequest implements Callback, Request {

	private HttpRequest config = new HttpRequest();
	
	public ExitSessionRequest() {
		config.setUrl(PayConstants.getServerUrl());
		config.setMethod("post");
		config.setConnectTimeout(10);
		config.setSocketTimeout(120);
		// Parameters are attached here in the constructor because they never vary between calls.
		config.setParams(buildParams());
	}

	@Override
	public HttpRequest getConfig() {
		return config;
	}

	@Override
	public void onSuccess(String result) {}

	@Override
	public void onFailure(Exception e) {}
	
	private List<NameValuePair> buildParams() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("TradeCode", "exitSession"));
		params.add(new BasicNameValuePair("tradeId", "exitSession"));
		return params;
	}
}
