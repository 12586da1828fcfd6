package com.yanzhenjie.sofia;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the Sofia status-bar library (not served by any registry): colours the activity's
 * status bar and switches it to dark icons.
 */
public class Sofia {
	public static Bar with(Activity activity) {
		return new Bar(activity);
	}

	public static class Bar {
		private final Activity activity;

		Bar(Activity activity) {
			this.activity = activity;
		}

		public Bar statusBarBackground(int color) {
			activity.getWindow().setStatusBarColor(color);
			return this;
		}

		public Bar statusBarDarkFont() {
			View decor = activity.getWindow().getDecorView();
			decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			return this;
		}
	}
}
