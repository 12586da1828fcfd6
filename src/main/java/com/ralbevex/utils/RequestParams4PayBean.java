package com.ralbevex.utils;

/** upPay.Req pay request sent to the payment plugin; same fields as RequestParams4PayJson. */
public class RequestParams4PayBean extends RequestParams4PayJson {

	public RequestParams4PayBean(String sign, String amount, String merchOrderId, String merchantId,
			String orderId, String tradeTime, String version) {
		// Adds no fields; passes all seven values to RequestParams4PayJson in the same order.
		super(sign, amount, merchOrderId, merchantId, orderId, tradeTime, version);
	}
}
