/*
 * Shows an array of strings as list rows, one text each; a null array gives zero rows.
 * SearchBankActivity creates a new one for each filter result.
 */
package com.misara.kadashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misara.kadashi.R;

/**
 * Rows of the drop-down list in PopWindowUtil: one text per entry (none when the array is null).
 */
public class PopwindowViewAdapter extends BaseAdapter {
	/**
	 * The array is stored as given, not copied, and getView and getItem index it directly.
	 */
	private String[] date;
	private LayoutInflater inflater;

	public PopwindowViewAdapter(String[] date, Context context) {
		this.date = date;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return date == null ? 0 : date.length;
	}

	@Override
	public Object getItem(int position) {
		return date[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when no view is recycled; the text is set on every call, so a
			// reused row shows its new entry.
			convertView = inflater.inflate(R.layout.popwindow_view_item, parent, false);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.popwindow_item_tv);
		textView.setText(date[position]);
		return convertView;
	}
}
