/*
 * Lists withdrawal records. getView inflates the row layout only when no view is recycled and
 * keeps the four text views in a Holder stored as the view's tag. It then fills in the bank, the
 * formatted time, the amount with a 元 suffix, and a state text: "已到账" when status is "3",
 * otherwise "处理中". A null list gives no rows.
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
import com.misara.kadashi.info.Fenrun_tixianmsg_ListInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Withdrawal records: bank, time, amount and state ("3" = paid out) of each withdrawal.
 */
public class Fenrun_tixiandelAdapter extends BaseAdapter {
	private Context context;
	private ListView listView;
	private List<Fenrun_tixianmsg_ListInfo> mList;

	public Fenrun_tixiandelAdapter(Context context, ListView listView, List<Fenrun_tixianmsg_ListInfo> list) {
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
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.fenrun_tixiandellist, null);
			holder.textV_bank = (TextView) convertView.findViewById(R.id.textV_tx_bank);
			holder.textV_time = (TextView) convertView.findViewById(R.id.textV_tx_time);
			holder.textV_money = (TextView) convertView.findViewById(R.id.textV_tx_money);
			holder.textV_status = (TextView) convertView.findViewById(R.id.textV_tx_status);
			// The tag lets the else branch skip the four lookups when a row is reused.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Fenrun_tixianmsg_ListInfo info = mList.get(position);
		holder.textV_bank.setText("" + info.getBank());
		holder.textV_time.setText(gettime(info.getAdd_time()));
		holder.textV_money.setText(info.getAmount() + " 元");
		// "3".equals accepts a null status, which then shows as 处理中.
		holder.textV_status.setText("3".equals(info.getStatus()) ? "已到账" : "处理中");
		return convertView;
	}

	/** Seconds since the epoch as "yyyy-MM-dd HH:mm"; anything else is shown as it is. */
	private static String gettime(String time) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(time) * 1000L));
		} catch (Exception e) {
			return "" + time;
		}
	}

	class Holder {
		TextView textV_bank;
		TextView textV_time;
		TextView textV_money;
		TextView textV_status;
	}
}
