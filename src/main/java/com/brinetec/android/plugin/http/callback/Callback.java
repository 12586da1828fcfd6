package com.brinetec.android.plugin.http.callback;

/**
 * A request that handles its own reply; an error arrives as onFailure.
 */
public interface Callback extends com.brinetec.android.plugin.net.task.Callback {
	@Override
	void onSuccess(String result);

	void onFailure(Exception e);

	@Override
	default void onError(Exception e) {
		// Whatever onError receives, null included, is passed on unchanged to onFailure.
		onFailure(e);
	}
}
