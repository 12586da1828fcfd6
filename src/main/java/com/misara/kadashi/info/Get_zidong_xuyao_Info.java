package com.misara.kadashi.info;

/** Reply of the upgrade-needed check (code 845): {"data": {is_upgrade}}. */
public class Get_zidong_xuyao_Info {

	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {

		/**
		 * is_upgrade is a string flag; compare it with equals, and expect null if omitted.
		 */
		private String is_upgrade;

		public String getIs_upgrade() {
			return is_upgrade;
		}
	}
}
