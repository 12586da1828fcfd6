/*
 * Lists fee_rateInfo entries as level_item rows with a name and two rates shown as percentages, or
 * masked when isShow is set. Rows are recycled through the package-level Holder.
 */
package com.misara.kadashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misara.kadashi.R;
import com.misara.kadashi.info.fee_rateInfo;

import java.util.ArrayList;

public class LevelInfoAdapter extends BaseAdapter {
	private ArrayList<fee_rateInfo> list;
	private Context context;
	/**
	 * When true, both rate columns show asterisks instead of values; it is unboxed in getView, so
	 * it must not be null.
	 */
	private Boolean isShow;

	public LevelInfoAdapter(Context context, ArrayList<fee_rateInfo> list,
			Boolean isShow) {
		this.context = context;
		this.list = list;
		this.isShow = isShow;
	}

	@Override
	public int getCount() {
		// The list passed to the constructor must be non-null.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.level_item, null);
			holder = new Holder();
			holder.text_name = (TextView) convertView
					.findViewById(R.id.level_account_name);
			holder.text_fee = (TextView) convertView
					.findViewById(R.id.level_account_fee);
			holder.text_money = (TextView) convertView
					.findViewById(R.id.level_account_money);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		fee_rateInfo info = list.get(position);

		holder.text_name.setText(info.getCt_name());
		if (isShow) {
			holder.text_fee.setText("***");
			holder.text_money.setText("***");
		} else {
			// Rates are stored as fraction strings and scaled to percent with two decimals, e.g.
			// "0.0055" becomes 0.55%. A non-numeric string throws NumberFormatException.
			holder.text_fee.setText(String.format("%.2f",
					Float.parseFloat(info.getFee_rate()) * 100) + "%");
			holder.text_money.setText(String.format("%.2f",
					Float.parseFloat(info.getFee_static_rate()) * 100)+ "%");
		}
		return convertView;
	}
}
