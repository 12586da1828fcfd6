package com.brinetec.android.plugin.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brinetec.android.plugin.device.ResourceUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The plugin's modal dialogs, each under an id: a wait dialog with a spinner and a text, and a
 * message dialog with a title, a message and one or two buttons. Showing an id that is already
 * shown replaces that dialog. The content view of each dialog carries the dialog's id.
 */
public class LoadingDialogManager {
	private static final String WAIT_TAG = "brinetec_plugin_wait_dialog";
	private static LoadingDialogManager instance;

	/**
	 * Insertion order matters: getDialogView takes the last shown entry, and showView removes an
	 * id before putting it back, so a replaced dialog moves to the end.
	 */
	private final Map<Integer, Dialog> dialogs = new LinkedHashMap<Integer, Dialog>();
	private final Map<Integer, View> views = new LinkedHashMap<Integer, View>();

	private LoadingDialogManager() {
	}

	public static LoadingDialogManager getInstance() {
		if (instance == null) {
			instance = new LoadingDialogManager();
		}
		return instance;
	}

	/**
	 * Closes every dialog and drops the manager.
	 */
	public static void release() {
		if (instance != null) {
			// The ids are copied first because dismiss removes entries from the map being walked.
			for (Integer id : instance.dialogs.keySet().toArray(new Integer[0])) {
				instance.dismiss(id);
			}
			// The next getInstance builds an empty manager.
			instance = null;
		}
	}

	/**
	 * Wait dialog with the given text.
	 */
	public void show(Activity activity, int id, boolean cancelable, String text) {
		View view = ResourceUtil.inflateLayout(activity, WAIT_TAG);
		// The tag marks the view as a wait dialog; message dialogs carry no tag.
		view.setTag(WAIT_TAG);
		setText(view, "brinetec_loading_text", text);
		showView(activity, id, cancelable, view);
	}

	/**
	 * Message dialog; texts are title, message and button text (a null title hides the title).
	 */
	public void show(Activity activity, int id, boolean cancelable, String[] texts, View.OnClickListener okListener) {
		show(activity, id, cancelable, texts, okListener, null);
	}

	/**
	 * Message dialog; texts are title, message, confirm text and cancel text.
	 */
	public void show(Activity activity, int id, boolean cancelable, String[] texts, View.OnClickListener okListener,
			View.OnClickListener cancelListener) {
		// A missing or finishing activity shows nothing and leaves any dialog under this id in
		// place.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		View view = ResourceUtil.inflateLayout(activity, "brinetec_plugin_dialog");
		fill(view, texts);
		view.findViewById(ResourceUtil.getId(activity, "brinetec_dia_ok")).setOnClickListener(okListener);
		View cancel = view.findViewById(ResourceUtil.getId(activity, "brinetec_dia_cancel"));
		// Without a cancel listener only the confirm button shows.
		if (cancelListener == null) {
			cancel.setVisibility(View.GONE);
		} else {
			cancel.setOnClickListener(cancelListener);
		}
		showView(activity, id, cancelable, view);
	}

	/**
	 * New title, message and confirm text for a shown message dialog.
	 */
	public void update(int id, String[] texts) {
		View view = views.get(id);
		// An id that is not shown is ignored.
		if (view != null) {
			fill(view, texts);
		}
	}

	public void update(int id, String title, String message, String okText, String cancelText) {
		update(id, new String[] { title, message, okText, cancelText });
	}

	public void dismiss(int id) {
		// The id leaves both maps before closing, so it is forgotten even if dismiss throws.
		Dialog dialog = dialogs.remove(id);
		views.remove(id);
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (RuntimeException e) {
				// The window of a closed screen is already gone; the dialog is just forgotten.
			}
		}
	}

	/**
	 * Content view of the dialog shown last, null when none is shown.
	 */
	public View getDialogView() {
		View last = null;
		for (Map.Entry<Integer, View> entry : views.entrySet()) {
			Dialog dialog = dialogs.get(entry.getKey());
			if (dialog != null && dialog.isShowing()) {
				last = entry.getValue();
			}
		}
		return last;
	}

	public View getCurrentView() {
		return getDialogView();
	}

	private void showView(Activity activity, int id, boolean cancelable, View view) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// The old dialog under this id closes before the new one opens.
		dismiss(id);
		// The view's id is the dialog id, so a holder of the view can find the dialog to update or
		// dismiss.
		view.setId(id);
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(cancelable);
		dialog.setContentView(view);
		dialogs.put(id, dialog);
		views.put(id, view);
		dialog.show();
	}

	private void fill(View view, String[] texts) {
		String[] names = { "brinetec_dia_title", "brinetec_dia_message", "brinetec_dia_ok", "brinetec_dia_cancel" };
		// A shorter array updates only the first fields; e.g. three texts leave the cancel text as
		// it is.
		for (int i = 0; i < names.length && i < texts.length; i++) {
			TextView textView = (TextView) view.findViewById(ResourceUtil.getId(view.getContext(), names[i]));
			if (textView != null) {
				textView.setText(texts[i]);
				if (i == 0) {
					// Only the title hides on null; other null texts show as empty.
					textView.setVisibility(texts[i] == null ? View.GONE : View.VISIBLE);
				}
			}
		}
	}

	private void setText(View view, String name, String text) {
		TextView textView = (TextView) view.findViewById(ResourceUtil.getId(view.getContext(), name));
		if (textView != null) {
			textView.setText(text);
		}
	}
}
