/*
 * Shows each string of list as the label of a CheckBox in R.layout.selecttypeitem, with the
 * checked state read from isSelect keyed by row position. Both collections are held by reference,
 * and the adapter never writes to isSelect. The caller updates the map and calls
 * notifyDataSetChanged to move the selection.
 */
package com.misara.kadashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.misara.kadashi.R;
import com.misara.kadashi.holder.CheckHolder;

import java.util.List;
import java.util.Map;

public class GetmoneyItemAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> list;
	private Map<Integer, Boolean> isSelect;

	public GetmoneyItemAdapter(Context context, List<String> mlist, Map<Integer, Boolean> isSelect) {
		this.list = mlist;
		this.mContext = context;
		this.isSelect = isSelect;
	}

	@Override
	public int getCount() {
		// list must be non-null; no empty fallback exists here.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		CheckHolder holder = null;

		if (convertView == null) {
			holder = new CheckHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.selecttypeitem, null);
			holder.box = (CheckBox) convertView.findViewById(R.id.select_box);
			convertView.setTag(holder);
		} else {
			holder = (CheckHolder) convertView.getTag();
		}

		// isSelect needs an entry for every position, because a missing key yields null and
		// unboxing it for setChecked throws NullPointerException.
		holder.box.setChecked(isSelect.get(position));
		holder.box.setText(list.get(position));
		return convertView;
	}
}
