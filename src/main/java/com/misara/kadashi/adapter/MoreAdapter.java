/*
 * Fills a grid of morelist_three cells, one per AD_DataInfo_two entry, with the entry's remark
 * text and an image. Every cell loads one fixed image address through Img_headUtil, whatever its
 * entry. A static helper turns a seconds timestamp string into a yyyy-MM-dd HH:mm string.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.Img_headUtil;
import com.misara.kadashi.R;
import com.misara.kadashi.info.AD_DataInfo_two;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MoreAdapter extends BaseAdapter {



	private List<AD_DataInfo_two> mList;

	private Activity activity;

	private ImgAsync_List mImgAsync_List;

	@SuppressWarnings("deprecation")
	private Display display;

	private int item_width;

	/**
	 * Column count used to divide the display width into item_width.
	 */
	private int numColumns = 2;

	private GridView mGridView;

	public MoreAdapter(Activity activity, GridView myGridView,
			List<AD_DataInfo_two> hotgoodsList) {
		display = activity.getWindowManager().getDefaultDisplay();
		// Display width split evenly across the columns; with 1080 px and two columns each item is
		// 540 px wide.
		item_width = (display.getWidth()) / numColumns;
		this.mGridView = myGridView;
		this.activity = activity;
		this.mList = hotgoodsList;
		mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the grid shows no cells.
		if (mList == null) {
			return 0;
		}
		log.e("****" + mList.size());
		return mList.size();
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
			convertView = activity.getLayoutInflater().inflate(
					R.layout.morelist_three, null);
			holder.imageV_more = (ImageView) convertView.findViewById(R.id.imageV_xw_xin);
			holder.textV_more = (TextView) convertView.findViewById(R.id.textv_more);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		AD_DataInfo_two info = mList.get(position);

		// Only the remark is read from the entry.
		holder.textV_more.setText(info.getRemark());
		

		// The same address is used for every position.
		String url = "http://static.images.example/upcloud.php/upCloud/showImg/date/20160729/folder/merchant/filename/1469773643NUQYDKW0O0.png";
			downloadeImage(url, holder.imageV_more);
		return convertView;
	}

	protected void startActivity(Intent intent) {

	}

	class Holder {

		TextView textV_more;
		private ImageView imageV_more;
	}

	private void downloadeImage(String url, ImageView imageView) {
		// The url is used as given, without the SERVER_HOST prefix the other adapters add.
		Img_headUtil.load_img_head(activity, url, imageView);
	}

	public static String gettime(String time) {
		// A new SimpleDateFormat is created on each call and uses the default time zone and
		// locale.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// time is seconds since the epoch, and multiplying by 1000L gives milliseconds, so "60"
		// becomes 60000 ms, one minute after the epoch. A non-numeric string throws
		// NumberFormatException.
		long lcc = Long.valueOf(time);
		return sdf.format(new Date(lcc * 1000L));
	}

	public static MoreAdapter getAdapter() {
		return null;
	}
}
