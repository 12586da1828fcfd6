/*
 * Builds the amount keypad's key views from a list of maps. Each key shows its map's "name" value,
 * and a missing or empty name shows 收起 instead. Views are recycled, but the text view is looked up
 * again each time.
 */
package com.misara.kadashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misara.kadashi.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Keys of the amount keypad: each map's "name" is the key's text; the key with an empty name
 * folds the keypad away.
 */
public class KeyBoardAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<Map<String, String>> valueList;

	public KeyBoardAdapter(Context mContext, ArrayList<Map<String, String>> valueList) {
		this.mContext = mContext;
		this.valueList = valueList;
	}

	@Override
	public int getCount() {
		// Expects a non-null valueList.
		return valueList.size();
	}

	@Override
	public Object getItem(int position) {
		return valueList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with the parent and false gives the key the grid's layout params without
			// attaching it.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.keyboard_item, parent, false);
		}
		TextView btn_keys = (TextView) convertView.findViewById(R.id.btn_keys);
		String name = valueList.get(position).get("name");
		// Both null (no "name" entry) and "" map to the fold label.
		btn_keys.setText(name == null || name.length() == 0 ? "收起" : name);
		return convertView;
	}
}
