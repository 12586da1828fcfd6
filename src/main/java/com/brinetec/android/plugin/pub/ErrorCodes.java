/*
 * Each constant bundles three fixed strings, set once by the constructor and read through three
 * getters. The constants run from PEK0001 to PEK0030 and end with W101, grouped by the step that
 * fails: initialization, payment, order query, SMS, payment parameters and encryption.
 */
package com.brinetec.android.plugin.pub;

/**
 * The plugin's error codes: the code, a short message for the log and the merchant, and a
 * description for the user.
 */
public enum ErrorCodes {
	/**
	 * Several codes share one user description, so only the code or message tells them apart.
	 */
	PEK0001("PEK0001", "初始化返回为空", "支付初始化失败，请稍后重试"),
	PEK0002("PEK0002", "初始化返回解析失败", "支付初始化失败，请稍后重试"),
	PEK0003("PEK0003", "初始化返回错误", "支付初始化失败，请稍后重试"),
	PEK0004("PEK0004", "初始化返回缺少配置包", "支付初始化失败，请稍后重试"),
	PEK0005("PEK0005", "保存配置失败", "支付初始化失败，请稍后重试"),
	PEK0006("PEK0006", "应用配置失败", "支付初始化失败，请稍后重试"),
	PEK0007("PEK0007", "无法连接支付服务器", "网络连接失败，请检查网络"),
	PEK0008("PEK0008", "初始化请求失败", "网络异常，请稍后重试"),
	PEK0009("PEK0009", "插件初始化失败", "支付插件初始化失败"),
	PEK0010("PEK0010", "支付返回为空", "支付失败，请稍后重试"),
	PEK0011("PEK0011", "支付返回解析失败", "支付失败，请稍后重试"),
	PEK0012("PEK0012", "支付请求失败", "网络异常，支付失败"),
	PEK0013("PEK0013", "订单查询返回为空", "订单查询失败"),
	PEK0014("PEK0014", "订单查询返回缺少通知信息", "订单查询失败"),
	PEK0015("PEK0015", "订单查询返回解析失败", "订单查询失败"),
	PEK0016("PEK0016", "订单查询请求失败", "网络异常，订单查询失败"),
	PEK0017("PEK0017", "订单状态未知", "订单处理中，请稍后查询支付结果"),
	PEK0018("PEK0018", "短信返回为空", "短信验证码发送失败"),
	PEK0019("PEK0019", "短信返回解析失败", "短信验证码发送失败"),
	PEK0020("PEK0020", "短信请求失败", "网络异常，短信验证码发送失败"),
	PEK0021("PEK0021", "缺少结果回调", "支付参数错误：缺少结果回调"),
	PEK0022("PEK0022", "支付参数为空", "支付参数错误：参数为空"),
	PEK0023("PEK0023", "缺少thePackageName", "支付参数错误：缺少应用包名"),
	PEK0024("PEK0024", "缺少upPay.Req", "支付参数错误：缺少支付请求"),
	PEK0025("PEK0025", "缺少Environment", "支付参数错误：缺少环境参数"),
	PEK0026("PEK0026", "Environment不正确", "支付参数错误：环境参数不正确"),
	PEK0027("PEK0027", "upPay.Req格式错误", "支付参数错误：支付请求格式错误"),
	PEK0028("PEK0028", "缺少MerchOrderId", "支付参数错误：缺少商户订单号"),
	PEK0029("PEK0029", "密码加密失败", "密码加密失败"),
	PEK0030("PEK0030", "卡信息加密失败", "卡信息加密失败"),
	/**
	 * W101 is the only code outside the PEK series; it reports the user's own cancel.
	 */
	W101("W101", "用户取消支付", "用户取消支付");

	/**
	 * All three fields are final, so a constant's texts never change at run time.
	 */
	private final String code;
	private final String message;
	private final String desc;

	ErrorCodes(String code, String message, String desc) {
		this.code = code;
		this.message = message;
		this.desc = desc;
	}

	/**
	 * In every constant the code equals the constant's name, so name() would return the same
	 * string.
	 */
	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getDesc() {
		return desc;
	}
}
