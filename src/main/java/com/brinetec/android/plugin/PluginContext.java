package com.brinetec.android.plugin;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the activity that started the current payment and its application context, for the
 * plugin's dialogs, resources and preferences.
 */
public class PluginContext {
	/**
	 * Static, so the activity lasts until the next init; both fields are null before the first
	 * init.
	 */
	private static Activity activity;
	private static Context context;

	private PluginContext() {
	}

	/**
	 * Called once per payment, before any other plugin class asks for a context.
	 */
	public static void init(Activity act) {
		activity = act;
		// The application context outlives the activity, so preferences and resources stay
		// reachable after the screen closes.
		context = act.getApplicationContext();
	}

	public static Activity getActivity() {
		return activity;
	}

	public static Context getContext() {
		return context;
	}
}
