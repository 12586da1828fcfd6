package com.brinetec.android.plugin.net.task;

/**
 * Outcome of a task: the reply body, or the error (null when the server answered with a status
 * other than 200).
 */
public interface Callback {
	void onSuccess(String result);

	/**
	 * e may be null, so handlers must not dereference it without a check.
	 */
	void onError(Exception e);
}
