package com.brinetec.android.plugin.net.task;

/**
 * Runs a request and reports to its callback.
 */
public interface TaskExecutor {
	/**
	 * The outcome arrives through the callback's onSuccess or onError.
	 */
	void start(Request request, Callback callback);
}
