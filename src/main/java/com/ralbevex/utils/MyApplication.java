package com.ralbevex.utils;

import android.app.Application;

/**
 * Application of the platform helpers: gives Settings a context for its preferences. It is the
 * running application only where the manifest names it; otherwise getInstance() is null.
 */
public class MyApplication extends Application {
	private static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}
}
