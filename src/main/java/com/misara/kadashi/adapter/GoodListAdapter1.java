/*
 * Binds GoodListInfo records to goods_list_item rows showing a thumbnail, the name and the price
 * with a currency prefix, with each image sized as a square about half the screen wide. Thumbnails
 * are loaded through Img_headUtil from SERVER_HOST plus the thumb path on every bind. update
 * replaces the list and redraws.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.leon.commons.imgutil.Img_headUtil;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.info.GoodListInfo;
import com.misara.kadashi.util.log;

import java.util.List;

public class GoodListAdapter1 extends BaseAdapter {
	private List<GoodListInfo> goodListInfos;
	private Activity activity;
	private LayoutInflater inflater;
	private int itemWidth;

	public GoodListAdapter1(List<GoodListInfo> goodsList, Activity activity) {
		this.goodListInfos = goodsList;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		itemWidth = metrics.widthPixels;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be built before data arrives; getItem
		// and getView still need a non-null list.
		return goodListInfos == null ? 0 : goodListInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return goodListInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		log.e("coming");
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.goods_list_item, null);
			holder.goodimage_iv = (ImageView) convertView
					.findViewById(R.id.good_image_iv);
			holder.goodname_tv = (TextView) convertView
					.findViewById(R.id.good_name_tv);
			holder.good_price_tv = (TextView) convertView
					.findViewById(R.id.good_price_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GoodListInfo info = goodListInfos.get(position);
		String url = info.getThumb();
		// Resets to the placeholder when the view's tag is not this thumb path, so a recycled row
		// does not show the previous item's image while the new one loads.
		if (!url.equals((String) holder.goodimage_iv.getTag())) {
			holder.goodimage_iv.setImageResource(R.drawable.default_image);
		}
		// Runs on every bind, including rebinds of the same item.
		downloadeImage(info.getThumb(), holder.goodimage_iv);
		holder.goodname_tv.setText(info.getName());
		// The price is shown after a fixed currency symbol and a space.
		holder.good_price_tv.setText("￥ " + info.getPrice());
		RelativeLayout.LayoutParams par_ = (RelativeLayout.LayoutParams) holder.goodimage_iv
				.getLayoutParams();
		// Half the screen width less 20 px: on a 1080 px screen, 1080 / 2 - 20 = 520 px per side.
		par_.width = (itemWidth / 2 - 20);
		par_.height = (itemWidth / 2 - 20);
		holder.goodimage_iv.setLayoutParams(par_);
		return convertView;
	}

	/**
	 * Keeps the caller's list by reference; null is allowed and shows no rows.
	 */
	public void update(List<GoodListInfo> goodsList) {
		this.goodListInfos = goodsList;
		notifyDataSetChanged();
	}

	private void downloadeImage(String url, ImageView imageView) {
		log.e("thum:" + url);
		Img_headUtil.load_img_head(activity, AppConfig.SERVER_HOST + url,
				imageView);
	}

	class ViewHolder {
		ImageView goodimage_iv;
		TextView goodname_tv;
		TextView good_price_tv;
	}
}
