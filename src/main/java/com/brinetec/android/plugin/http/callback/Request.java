package com.brinetec.android.plugin.http.callback;

import com.brinetec.android.plugin.net.HttpRequest;

/**
 * The plugin's request classes: each builds its HTTP call as its configuration, which is the call
 * a task runs.
 */
public interface Request extends com.brinetec.android.plugin.net.task.Request {
	HttpRequest getConfig();

	@Override
	default HttpRequest getHttpRequest() {
		// Implementers supply only getConfig; a task reaches the call through this method.
		return getConfig();
	}
}
