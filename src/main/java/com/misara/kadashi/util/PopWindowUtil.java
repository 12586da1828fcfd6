/*
 * Builds a PopupWindow whose content is a ListView filled from a string array by
 * PopwindowViewAdapter, and reports the tapped row's position to an ItemClickListener. The window
 * is set up once in the constructor; callers show it through getmPopupWindow.
 */
package com.misara.kadashi.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.misara.kadashi.R;
import com.misara.kadashi.adapter.PopwindowViewAdapter;

public class PopWindowUtil {
	private PopwindowViewAdapter adapter;
	private View contentView;
	private ListView mListView_lv;
	private String[] date;
	private Context mContext;
	/**
	 * This field is static, so each new PopWindowUtil replaces the window held by older ones, and
	 * dismiss or getmPopupWindow on any instance acts on the newest window.
	 */
	private static PopupWindow mPopupWindow;
	private ItemClickListener listener;

	public PopWindowUtil(Context context, String[] date,
			ItemClickListener listener) {
		this.mContext = context;
		this.date = date;
		this.listener = listener;
		initview();
	}

	public PopupWindow getmPopupWindow() {
		return mPopupWindow;
	}

	public void dismiss() {
		mPopupWindow.dismiss();
	}

	private void initview() {
		mPopupWindow = new PopupWindow(mContext);
		contentView = LayoutInflater.from(mContext).inflate(
				R.layout.popwindow_view, null);
		mListView_lv = (ListView) contentView.findViewById(R.id.popwindow_view);
		adapter = new PopwindowViewAdapter(date, mContext);
		mListView_lv.setAdapter(adapter);
		mListView_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The listener is called directly, so it must not be null, and the popup does not
				// dismiss itself after a click.
				listener.onItemClick(position);
			}
		});
		mPopupWindow.setHeight(300);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.rgb(255,
				255, 255)));
		mPopupWindow.setContentView(contentView);
	}

	public interface ItemClickListener {
		public void onItemClick(int position);
	}
}
