package com.misara.kadashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.misara.kadashi.R;
import com.misara.kadashi.info.Getqb_skthree_Info;

import java.util.List;

/**
 * Collection channels: one row per channel name, each leading to its collection records.
 */
public class Shoukuan_type_threeAdapter extends BaseAdapter {
	private Context context;
	private ListView listView;
	private List<Getqb_skthree_Info> mList;

	public Shoukuan_type_threeAdapter(Context context, ListView listView, List<Getqb_skthree_Info> list) {
		this.context = context;
		this.listView = listView;
		this.mList = list;
	}

	@Override
	public int getCount() {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.shoukuantypelist_three_x, null);
		}
		TextView textV_name = (TextView) convertView.findViewById(R.id.textV_sk_type_name);
		textV_name.setText(mList.get(position).getName());
		return convertView;
	}
}
