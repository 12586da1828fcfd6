/*
 * Describes the SMS request for the current session. Unlike the other requests it targets
 * PayConstants.getSmsServerUrl instead of the main server URL. The socket timeout comes from
 * ClientPayOutTime, defaulting to 60, and buildParams returns a fresh single-entry list.
 */
package com.brinetec.android.plugin.request;

import android.util.Log;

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

public class SendSmsRequest implements Request {

	private HttpRequest config = new HttpRequest();
	
	public SendSmsRequest() {
		Log.d("hx",PayConstants.getSmsServerUrl());
		config.setUrl(PayConstants.getSmsServerUrl());
		config.setMethod("post");
		config.setConnectTimeout(10);
		// The local JSONObject hides the field, hence this.config when the socket timeout is set.
		JSONObject config = AppConfig2.getConfig();
		int time = 60;
		if (config.has("ClientPayOutTime")) {
			try {
				time = Integer.parseInt(config.getString("ClientPayOutTime"));
			} catch (JSONException e) {}
		}
		this.config.setSocketTimeout(time);
	}	
	
	public List<NameValuePair> buildParams() {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tradeId", "sendSmsForSessionJSON"));

		return params;
	}

	@Override
	public HttpRequest getConfig() {
		return config;
	}
}
