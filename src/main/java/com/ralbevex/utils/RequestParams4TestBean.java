/*
 * Holds one request's fields, each set by its own setter, and hands a signer what it needs:
 * getParamNames gives the names to sign, in order, and getMap pairs those names with the current
 * TradeCode and mobKey. The last two fields are transient, so Gson's default serialization leaves
 * them out and the JSON carries only the request fields.
 */
package com.ralbevex.utils;

import java.util.HashMap;
import java.util.Map;

/** Request bean built by RequestParamesUtil.Test and sent as JSON. */
public class RequestParams4TestBean {

	private String TradeCode;
	private String Version;
	private String mobKey;
	private String MerchantId;
	private String TradeTime;
	private String MerchOrderId;
	private String Amount;
	private String MobileNo;
	private String Name;
	private String CertNo;
	private String BankAccount;
	private String OrderDesc;
	private String sign;
	/**
	 * The order is the signing order: getReqSign walks these names to build
	 * "TradeCode=..&mobKey=..&key=". The array itself is returned, so a caller that changes it
	 * changes every later signature of this bean.
	 */
	private transient String[] paramNames = new String[]{"TradeCode", "mobKey"};
	private transient Map<String, String> map = null;

	public void setTradeCode(String tradeCode) {
		TradeCode = tradeCode;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public void setMobKey(String mobKey) {
		this.mobKey = mobKey;
	}

	public void setMerchantId(String merchantId) {
		MerchantId = merchantId;
	}

	public void setTradeTime(String tradeTime) {
		TradeTime = tradeTime;
	}

	public void setMerchOrderId(String merchOrderId) {
		MerchOrderId = merchOrderId;
	}

	public void setAmount(String amount) {
		Amount = amount;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setCertNo(String certNo) {
		CertNo = certNo;
	}

	public void setBankAccount(String bankAccount) {
		BankAccount = bankAccount;
	}

	public void setOrderDesc(String orderDesc) {
		OrderDesc = orderDesc;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String[] getParamNames() {
		return paramNames;
	}

	public Map<String, String> getMap() {
		// A new map is built on each call, so values set after an earlier call are still picked
		// up. Only the two signed names are put in, and an unset field goes in as null, which
		// getReqSign signs as an empty value.
		this.map = new HashMap<String, String>();
		this.map.put("TradeCode", TradeCode);
		this.map.put("mobKey", mobKey);
		return map;
	}
}
