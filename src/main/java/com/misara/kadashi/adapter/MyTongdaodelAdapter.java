/*
 * Lists MyTongdaomsg_ListInfo entries as tongdaodellist rows, each showing a name, a rate with a
 * percent sign, a per-transaction charge, single and daily limits with fixed label text, and a
 * logo. Rows are recycled through Holder. Each bind tags the logo view with its logo URL and loads
 * it through Img_headUtil.load_img_head_top. A static helper formats a seconds timestamp string as
 * yyyy-MM-dd HH:mm.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.Img_headUtil;
import com.misara.kadashi.R;
import com.misara.kadashi.info.MyTongdaomsg_ListInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyTongdaodelAdapter extends BaseAdapter {
	private String type_lei;

	private List<MyTongdaomsg_ListInfo> pay_type;

	private Activity activity;

	private ImgAsync_List mImgAsync_List;

	@SuppressWarnings("deprecation")
	private Display display;

	private int item_width;

	private int numColumns = 2;

	private ListView listview;

	public MyTongdaodelAdapter(Activity activity, ListView listview,
			List<MyTongdaomsg_ListInfo> pay_type) {
		display = activity.getWindowManager().getDefaultDisplay();
		// Display width halved by numColumns, so a 1080 px display gives 540.
		item_width = (display.getWidth()) / numColumns;
		this.listview = listview;
		this.activity = activity;
		this.pay_type = pay_type;
		mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		// A null list counts as empty; getItem and getView still need it non-null.
		return pay_type == null ? 0 : pay_type.size();
	}

	@Override
	public Object getItem(int position) {
		return pay_type.get(position);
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
			convertView = activity.getLayoutInflater().inflate(
					R.layout.tongdaodellist, null);

			holder.textV_td_name = (TextView) convertView
					.findViewById(R.id.textV_zf_title);
			holder.textV_zf_feilv = (TextView) convertView
					.findViewById(R.id.textV_zf_feilv);
			holder.textV_zf_jiesuan = (TextView) convertView
					.findViewById(R.id.textVi_zf_jiesuan);
			holder.textV_danbi = (TextView) convertView
					.findViewById(R.id.textV_zf_bi);
			holder.textV_day = (TextView) convertView
					.findViewById(R.id.textV_zf_day);
			holder.imageView_logo = (ImageView) convertView.findViewById(R.id.img_logo);
			
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		MyTongdaomsg_ListInfo info = pay_type.get(position);

		// The rate is printed as given, followed by a percent sign, without the ×100 scaling
		// LevelInfoAdapter applies.
		holder.textV_zf_feilv.setText(info.getRate()+"%");
		// The cash value gets a fixed unit suffix, and the two limits below get fixed label
		// prefixes and a currency unit, with no number formatting.
		holder.textV_zf_jiesuan.setText(info.getCash() +" 元/笔");
		holder.textV_td_name.setText(info.getName());
		holder.textV_danbi.setText("单笔:"+info.getMax()+"元");
		holder.textV_day.setText("当日:"+info.getDay_max()+"元");
		// The logo URL is set as the view's tag before loading, so a recycled view carries the URL
		// of its current row.
		holder.imageView_logo.setTag(info.getLogo());
		Img_headUtil.load_img_head_top(activity, info.getLogo(),
				holder.imageView_logo);
		
 
		return convertView;
	}

	protected void startActivity(Intent intent) {

	}

	/**
	 * Caches the row's five TextViews and logo ImageView so recycled rows skip findViewById.
	 */
	class Holder {
		TextView textV_td_name;
		TextView textV_danbi;
		TextView textV_day;
		TextView textV_zf_feilv;
		TextView textV_zf_jiesuan;
		private ImageView imageView_logo;
		View bg;
	}

	public static String gettime(String time) {
		// Same conversion as MoreAdapter.gettime: seconds times 1000L gives milliseconds,
		// formatted in the default time zone, so "3600" gives one hour after the epoch.
		// Non-numeric input throws NumberFormatException.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long lcc = Long.valueOf(time);
		return sdf.format(new Date(lcc * 1000L));
	}
}
