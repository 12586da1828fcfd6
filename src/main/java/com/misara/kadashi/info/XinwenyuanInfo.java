package com.misara.kadashi.info;

/** Reply of the article-exists check (code 846): {"data": {is_exist}}. */
public class XinwenyuanInfo {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {

		/**
		 * Gson maps the key is_exist by this field name, and the value stays text.
		 */
		private String is_exist;

		public String getIs_exist() {
			return is_exist;
		}
	}
}
