package com.misara.kadashi.info;

/** Reply of the pay QR code calls (codes 212, 844): {"data": {code_url, pay_type}}. */
public class zhifubaodownInfo {

	/**
	 * Codes 212 and 844 both read the whole envelope into this type.
	 */
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {

		private String code_url;
		private String pay_type;

		public String getCode_url() {
			return code_url;
		}

		public String getPay_type() {
			return pay_type;
		}
	}
}
