package com.misara.kadashi.info;

import com.ralbevex.utils.RequestParams4PayJson;

/** Signed pay order of the SDK order reply (code 878); same fields as RequestParams4PayJson. */
public class SdkData extends RequestParams4PayJson {

	public SdkData(String sign, String amount, String merchOrderId, String merchantId, String orderId,
			String tradeTime, String version) {
		// Arguments pass straight through in this order; swapping two String arguments still
		// compiles.
		super(sign, amount, merchOrderId, merchantId, orderId, tradeTime, version);
	}
}
