package com.misara.kadashi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Base of the app's screens: keeps the screen as {@link #context} for its subclasses.
 */
public class BaseActivity extends Activity {
	protected Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is null until this runs, so subclasses may use it only after calling
		// super.onCreate.
		context = this;
	}

	/**
	 * The context parameter, not the field, is the one used for the toast.
	 */
	protected void ShowToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	protected void startIntent(Context context, Class<?> cls) {
		// The start goes through the given context, which need not be this screen.
		context.startActivity(new Intent(context, cls));
	}

	/**
	 * Log-out confirmation; the screens that offer it override this.
	 */
	protected void ExitDialog() {
	}

	/**
	 * Version check; the screens that offer it override this.
	 */
	protected void checkVersion(Context context, Boolean isShowNo) {
	}
}
