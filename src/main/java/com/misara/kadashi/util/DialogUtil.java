package com.misara.kadashi.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The app's dialogs, shown as soon as they are built: a loading dialog, a dialog holding a given
 * view, and a confirm dialog with one (confirm) or two (cancel and confirm) buttons whose body is
 * given by the constructor or by {@link #setContent}.
 */
public class DialogUtil {
	/**
	 * The dialog this instance showed; dismiss acts on it.
	 */
	private Dialog dialog;
	/**
	 * Set only by the confirm-dialog constructors, so setContent needs a confirm dialog.
	 */
	private FrameLayout content;

	public DialogUtil(Context context) {
		ProgressDialog progress = new ProgressDialog(context);
		progress.setMessage("加载中...");
		// Not cancelable: only dismiss closes it, and the back key does not.
		progress.setCancelable(false);
		show(progress);
	}

	/**
	 * A loading dialog; the three texts are not shown.
	 */
	public DialogUtil(Context context, String one, String two, String three) {
		this(context);
	}

	public DialogUtil(Context context, View view) {
		Dialog viewDialog = new Dialog(context);
		viewDialog.setCancelable(false);
		viewDialog.setContentView(view);
		show(viewDialog);
	}

	public DialogUtil(Context context, String title, int buttons, OnCancleAndConfirmListener listener) {
		this(context, title, null, buttons, listener);
	}

	public DialogUtil(Context context, String title, int buttons, String text, OnCancleAndConfirmListener listener) {
		// The body goes in after show; the FrameLayout is already inside the dialog and displays
		// it.
		this(context, title, null, buttons, listener);
		TextView textView = new TextView(context);
		textView.setText(text);
		setContent(textView);
	}

	/**
	 * A confirm dialog, in a light theme so that the callers' dark body text reads; the second text
	 * is not shown.
	 */
	public DialogUtil(Context context, String title, String two, int buttons,
			final OnCancleAndConfirmListener listener) {
		content = new FrameLayout(context);
		// Converts 16 dp to pixels, e.g. 48 px at density 3.0.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		content.setPadding(padding, padding, padding, 0);
		AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
				.setTitle(title)
				.setView(content)
				.setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// The dialog closes itself after either button, so the listener need not
						// dismiss it.
						listener.confirm();
					}
				});
		// A buttons value of 1 or less gives the confirm button only.
		if (buttons > 1) {
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					listener.cancle();
				}
			});
		}
		show(builder.create());
	}

	private void show(Dialog dialog) {
		this.dialog = dialog;
		dialog.show();
	}

	public void setContent(TextView textView) {
		content.removeAllViews();
		content.addView(textView);
	}

	public void dismiss() {
		// Calling dismiss twice, or after the dialog has closed, does nothing.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public interface OnCancleAndConfirmListener {
		void cancle();

		void confirm();
	}
}
