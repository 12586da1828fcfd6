package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the Getui push SDK's PushManager (the real SDK is not served by any registry).
 * Push is an outside service here: initialize starts the app's push service, the client id is
 * made once per process, and no message ever arrives, so the registered intent service is
 * never called.
 */
public class PushManager {
	private static final PushManager instance = new PushManager();
	private String clientId;

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context, Class<?> pushService) {
		context.startService(new Intent(context, pushService));
	}

	public void registerPushIntentService(Context context, Class<?> service) {
	}

	/**
	 * Never null here; Getui returns null until registered.
	 */
	public synchronized String getClientid(Context context) {
		if (clientId == null) {
			clientId = UUID.randomUUID().toString().replace("-", "");
		}
		return clientId;
	}
}
