package com.brinetec.android.plugin.http.task;

/**
 * Reply handler of the payment manager; the reply body arrives as onResult.
 */
public interface Callback extends com.brinetec.android.plugin.net.task.Callback {
	void onResult(String result);

	@Override
	default void onSuccess(String result) {
		// The reply body reaches onResult; onError is left to the implementer.
		onResult(result);
	}
}
