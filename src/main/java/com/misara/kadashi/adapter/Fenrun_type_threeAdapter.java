/*
 * Lists names, one row each, from any list of Fenrundel_x_ListInfo or a subtype;
 * Shoukuan_type_threeAdapter passes Getqb_skthree_Info items through the same code. A row is
 * inflated only when no view is recycled, but the name view is looked up again on every call.
 */
package com.misara.kadashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.misara.kadashi.R;
import com.misara.kadashi.info.Fenrundel_x_ListInfo;

import java.util.List;

/**
 * Profit-share categories (and collection channels): one row per name, each leading to its detail
 * list.
 */
public class Fenrun_type_threeAdapter extends BaseAdapter {
	private Context context;
	private ListView listView;
	/**
	 * The wildcard lets lists of a subtype be passed in; this class only reads items and never
	 * adds them.
	 */
	private List<? extends Fenrundel_x_ListInfo> mList;

	public Fenrun_type_threeAdapter(Context context, ListView listView, List<? extends Fenrundel_x_ListInfo> list) {
		this.context = context;
		this.listView = listView;
		this.mList = list;
	}

	@Override
	public int getCount() {
		// A null list means zero rows, so the adapter can be set before the data arrives.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fenruntypelist_three_x, null);
		}
		TextView textV_name = (TextView) convertView.findViewById(R.id.textV_fr_type_name);
		textV_name.setText(mList.get(position).getName());
		return convertView;
	}
}
