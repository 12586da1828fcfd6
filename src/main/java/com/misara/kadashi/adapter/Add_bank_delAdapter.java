/*
 * Lists bank cards in the addbankdellist layout, showing each card's bank name and a masked number
 * that keeps only the last four characters. Rows are recycled through a Holder kept as the view's
 * tag. gettime is a static helper turning a seconds timestamp into a "yyyy-MM-dd HH:mm" string.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Xinyonlist_data_msInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Add_bank_delAdapter extends BaseAdapter {
	private Activity activity;
	private List<Xinyonlist_data_msInfo> mList;
	private int item_width;
	private int numColumns = 2;
	private ListView listview;
	private Display display;
	private ImgAsync_List mImgAsync_List;
	private String type_lei;

	public Add_bank_delAdapter(Activity activity, ListView listview,
			List<Xinyonlist_data_msInfo> hotgoodsList, String type_lei) {
		display = activity.getWindowManager().getDefaultDisplay();
		// With numColumns at 2, a display 1080 pixels wide gives item_width 540.
		item_width = display.getWidth() / numColumns;

		this.listview = listview;
		this.activity = activity;
		this.mList = hotgoodsList;
		this.type_lei = type_lei;
		mImgAsync_List = new ImgAsync_List();

	}

	public static String gettime(String string) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// The input is seconds since the epoch, so it is multiplied by 1000 for Date's
		// milliseconds; "60" gives one minute after the epoch in the device's default time zone.
		// Long.valueOf throws NumberFormatException on non-numeric text.
		long cc_time = Long.valueOf(string);// 秒级时间戳
		return sdf.format(new Date(cc_time * 1000));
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
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.addbankdellist, null);
			holder.bank_name = (TextView) convertView
					.findViewById(R.id.textV_bankname_x);
			holder.bank_type = (TextView) convertView
					.findViewById(R.id.textV_banktype_x);
			holder.bank_num = (TextView) convertView
					.findViewById(R.id.textV_banknum_x);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		Xinyonlist_data_msInfo xinyonlist_data_msInfo = mList.get(position);
		holder.bank_name.setText(xinyonlist_data_msInfo.getBank_name());
		String bank_no = xinyonlist_data_msInfo.getBank_no();
		// Takes the last four characters, so "6222001234567890" yields "7890"; a number shorter
		// than four characters makes substring throw.
		String weibu = bank_no.substring(bank_no.length() - 4, bank_no.length());
		holder.bank_num.setText(" **** **** **** " + weibu);

		return convertView;

	}

	class Holder {
		TextView bank_name;
		TextView bank_type;
		TextView bank_num;
		private ImageView imageView_logo;
		private ImageView imageV_check;
		View bg;
	}

}
