/*
 * Describes the password payment call. The constructor sets URL, post and a connect timeout of 10,
 * and reads the socket timeout from ClientPayOutTime with a default of 60. buildParams turns the
 * order id, password, mobile and SMS code given through the setters into a fresh list, choosing
 * keyPayflag by whether a password was set.
 */
package com.brinetec.android.plugin.request;

import com.brinetec.android.plugin.device.StringUtils;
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

public class PwdPayRequest implements Request {

	private String orderId;
	private String remark;
	private String payPassword;
	/**
	 * Mobile and SMSCode start as empty strings so they are sent blank when their setters are
	 * never called.
	 */
	private String mobile = "";
	private String smsCode = "";

	private HttpRequest config = new HttpRequest();
	
	public PwdPayRequest() {
		config.setUrl(PayConstants.getServerUrl());
		config.setMethod("post");
		config.setConnectTimeout(10);
		// Same shadowing as in the other requests: the HttpRequest is reached as this.config
		// below.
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
		params.add(new BasicNameValuePair("tradeId", "pwdItfPay"));
		params.add(new BasicNameValuePair("Version", "2.1.0"));
		// OrderId is passed as given; set it before calling buildParams.
		params.add(new BasicNameValuePair("OrderId", orderId));

		// without a password the payment is flagged as password-less
		if (StringUtils.isEmpty(payPassword)) {
			params.add(new BasicNameValuePair("keyPayflag", "1"));
		} else {
			// pwd is added only in this branch, so a request without a password carries keyPayflag
			// 1 and no pwd entry.
			params.add(new BasicNameValuePair("pwd", payPassword));
			params.add(new BasicNameValuePair("keyPayflag", "0"));
		}
		params.add(new BasicNameValuePair("Mobile", mobile));
		params.add(new BasicNameValuePair("SMSCode", smsCode));
		
		return params;
	}

	@Override
	public HttpRequest getConfig() {
		return config;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}
}
