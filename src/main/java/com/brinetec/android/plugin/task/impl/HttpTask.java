/*
 * Runs the HttpRequest supplied by a Request off the main thread through AsyncTask and reports to
 * a Callback, calling onSuccess with the body or onError when the body is null. start stores both
 * and executes the task, so each instance can be started once, as AsyncTask allows a single
 * execution.
 */
package com.brinetec.android.plugin.task.impl;

import android.os.AsyncTask;

import com.brinetec.android.plugin.net.HttpRequest;
import com.brinetec.android.plugin.net.task.Callback;
import com.brinetec.android.plugin.net.task.Request;
import com.brinetec.android.plugin.net.task.TaskExecutor;

public class HttpTask extends AsyncTask implements TaskExecutor {

	private Request requestProvider;
	private Callback callback;
	private Exception error;
	
	@Override
	public void start(Request provider, Callback callback) {
		this.requestProvider = provider;
		this.callback = callback;
		
		this.execute(new Void[0]);
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		return runTask((Void[]) params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		onResult((String) result);
	}
	
	protected String runTask(Void... params) {
		HttpRequest request = requestProvider.getHttpRequest();
		String result = null;
		
		try {
			result = request.execute();
		} catch (Exception e) {
			// The exception is kept for onResult, which runs on the main thread after this method
			// returns.
			error = e;
		}
		
		return result;
	}

	protected void onResult(String result) {
		// A null result covers both a thrown exception and a non-200 status; in the second case
		// error is still null, so onError receives null.
		if (result == null) {
			callback.onError(error);
		} else {
			callback.onSuccess(result);
		}
	}

}
