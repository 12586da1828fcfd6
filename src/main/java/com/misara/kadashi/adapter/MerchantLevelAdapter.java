/*
 * Shows User_child_accountInfo entries as rows with name, total amount, split amount and mobile
 * number, recycling views through its own nested Holder. The list is kept by reference, so changes
 * to it appear once the owner calls notifyDataSetChanged.
 */
package com.misara.kadashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misara.kadashi.R;
import com.misara.kadashi.info.User_child_accountInfo;

import java.util.ArrayList;

public class MerchantLevelAdapter extends BaseAdapter {
	private ArrayList<User_child_accountInfo> alist;
	private LayoutInflater inflater;

	public MerchantLevelAdapter(Context context,ArrayList<User_child_accountInfo> list) {
		inflater = LayoutInflater.from(context);
		alist = list;
	}

	@Override
	public int getCount() {
		// The list passed to the constructor must be non-null.
		return alist.size();
	}

	@Override
	public Object getItem(int position) {
		return alist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// This is the nested Holder declared below, which shadows the package-level Holder used by
		// LevelInfoAdapter.
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.activity_merchant_level_item, null);
			holder.text_name = (TextView) convertView.findViewById(R.id.ml_text_name);
			holder.text_total = (TextView) convertView.findViewById(R.id.ml_text_total);
			holder.text_splitting = (TextView) convertView.findViewById(R.id.ml_text_splitting);
			holder.text_tel = (TextView) convertView.findViewById(R.id.ml_text_tel);
			
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		User_child_accountInfo info = alist.get(position);
		
		holder.text_name.setText(info.getName());
		// Total and split values are appended to fixed label prefixes as given, with no number
		// formatting.
		holder.text_total.setText("交易总额:" + info.getAccount());
		holder.text_splitting.setText("分润:" + info.getSplit());
		holder.text_tel.setText(info.getMobile());

		return convertView;
	}

	/**
	 * Caches the four TextViews of activity_merchant_level_item so recycled rows skip
	 * findViewById.
	 */
	class Holder {
		public TextView text_name;
		public TextView text_total;
		public TextView text_splitting;
		public TextView text_tel;
		
	}
}
