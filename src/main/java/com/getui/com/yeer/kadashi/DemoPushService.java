package com.getui.com.yeer.kadashi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that the push SDK runs in; it offers no binding.
 */
public class DemoPushService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind to this service.
		return null;
	}
}
