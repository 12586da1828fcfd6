package com.getui.com.yeer.kadashi;

import android.app.IntentService;
import android.content.Intent;

/**
 * Receives the push SDK's events; the app keeps its push history on the server, so nothing is
 * done with them here.
 */
public class DemoIntentService extends IntentService {
	public DemoIntentService() {
		// The name given to IntentService is used for its worker thread.
		super("DemoIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	}
}
