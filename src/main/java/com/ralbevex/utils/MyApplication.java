package com.ralbevex.utils;

import android.app.Application;

/**
 * Application of the platform helpers: gives Settings a context for its preferences. The app's
 * Application, MyAPP, extends it; getInstance() is null only before the application is created.
 */
public class MyApplication extends Application {
	private static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance() returns null until this line has run.
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}
}
