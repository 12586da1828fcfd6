package com.brinetec.android.plugin.net.task;

import com.brinetec.android.plugin.net.HttpRequest;

/**
 * Something a task can run: it supplies the configured HTTP call.
 */
public interface Request {
	/**
	 * The call a task runs; http.callback.Request supplies it from getConfig.
	 */
	HttpRequest getHttpRequest();
}
