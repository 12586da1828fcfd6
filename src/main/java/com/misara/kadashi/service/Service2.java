package com.misara.kadashi.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service the splash starts; it offers no binding.
 */
public class Service2 extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		// Null tells the platform that the service cannot be bound.
		return null;
	}
}
