/*
 * Connect reads the whole code 842 envelope into this; getData() gives the data object, or null
 * when the reply has none.
 */
package com.misara.kadashi.info;

/** Reply of code 842: {"data": {code_url, pay_money}}. */
public class zhifubaodownInfo_two {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {

		private String code_url;
		private String pay_money;

		public String getCode_url() {
			return code_url;
		}

		public String getPay_money() {
			return pay_money;
		}
	}
}
