package com.brinetec.android.plugin.http.net;

import com.brinetec.android.plugin.net.task.Callback;
import com.brinetec.android.plugin.net.task.Request;
import com.brinetec.android.plugin.net.task.TaskExecutor;

/**
 * One call to make: the request, the task that runs it and the callback for its reply.
 */
public class RequestConfig {
	private Callback callback;
	private Request request;
	private TaskExecutor task;

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public void setTask(TaskExecutor task) {
		this.task = task;
	}

	/**
	 * Request, task and callback must all be set first; a missing task throws
	 * NullPointerException. Each call starts a new run.
	 */
	public void start() {
		task.start(request, callback);
	}
}
