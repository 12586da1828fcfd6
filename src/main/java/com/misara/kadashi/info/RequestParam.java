package com.misara.kadashi.info;

import android.content.Context;

/**
 * One request for Connect: where it goes, the bean whose fields are sent, the screen that sends
 * it and the request code that says how the reply is read.
 */
public class RequestParam {
	/**
	 * All fields are final and set once; a different request needs a new RequestParam.
	 */
	private final String url;
	private final Object bean;
	private final Context context;
	/**
	 * requestCode decides how the reply is read, so it must match the URL and bean sent.
	 */
	private final int requestCode;

	public RequestParam(String url, Object bean, Context context, int requestCode) {
		this.url = url;
		this.bean = bean;
		this.context = context;
		this.requestCode = requestCode;
	}

	public String getUrl() {
		return url;
	}

	public Object getBean() {
		return bean;
	}

	public Context getContext() {
		return context;
	}

	public int getRequestCode() {
		return requestCode;
	}
}
