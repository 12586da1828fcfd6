package com.misara.kadashi.info;

/** Reply of the SDK order call (code 878): {"data": SdkData}. */
public class Getsdk_old {

	/**
	 * SdkData extends RequestParams4PayJson, so this payload carries that type's signed fields.
	 */
	private SdkData data;

	public SdkData getData() {
		return data;
	}
}
