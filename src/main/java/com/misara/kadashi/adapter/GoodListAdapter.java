/*
 * Binds a list of GoodListInfo records to ListView rows, each showing name, description, price,
 * stock, sales count, a formatted add time and a thumbnail. getView reuses recycled rows through
 * ViewHolder and fills the text fields. It then asks ImgAsync_List for the thumbnail at
 * SERVER_HOST plus the thumb path. A bitmap returned at once is shown directly; otherwise the
 * placeholder stays, and the callback later finds the row in the ListView by that full URL tag.
 * update swaps the backing list and redraws.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.Img_headUtil;
import com.leon.commons.util.TimeUtil;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.info.GoodListInfo;
import com.misara.kadashi.util.log;

import java.util.List;

public class GoodListAdapter extends BaseAdapter {
	private List<GoodListInfo> goodListInfos;
	private Activity activity;
	private LayoutInflater inflater;
	/**
	 * Screen width in pixels, read once at construction; the thumbnail size is derived from it in
	 * getView.
	 */
	private int itemWidth;
	private ImgAsync_List imgAsync_List;
	/**
	 * Needed by the image callback to find the row view by its URL tag, because the row may have
	 * been recycled by the time the bitmap arrives.
	 */
	private ListView listview;

	public GoodListAdapter(List<GoodListInfo> goodsList, Activity activity,ListView listview) {
		this.goodListInfos = goodsList;
		this.listview = listview;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		itemWidth = metrics.widthPixels;
		imgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		// The list must be non-null, since there is no null guard here.
		return goodListInfos.size();
	}

	@Override
	public Object getItem(int arg0) {
		return goodListInfos.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.goodlist_item, null);
			holder.goodimage_iv = (ImageView) convertView
					.findViewById(R.id.goodimage_iv);
			holder.goodname_tv = (TextView) convertView
					.findViewById(R.id.goodname_tv);
			holder.gooddes_tv = (TextView) convertView
					.findViewById(R.id.gooddes_tv);
			holder.good_price_tv = (TextView) convertView
					.findViewById(R.id.good_price_tv);
			holder.sales_volume_tv = (TextView) convertView
					.findViewById(R.id.sales_number_tv);
			holder.stock_tv = (TextView) convertView.findViewById(R.id.stock_tv);
			holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
			// The holder is stored on the row so recycled views skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GoodListInfo info = goodListInfos.get(position);
		String url = info.getThumb();
		// Shows the placeholder when the view's tag differs from this item's thumb path, so a
		// recycled row does not keep another item's picture while the new one loads.
		if (!url.equals((String) holder.goodimage_iv.getTag())) {
			holder.goodimage_iv.setImageResource(R.drawable.default_image);
		}
		holder.goodimage_iv.setTag(url);
		holder.goodname_tv.setText(info.getName());
		holder.gooddes_tv.setText(info.getDesc());
		holder.good_price_tv.setText(info.getPrice());
		holder.stock_tv.setText(info.getStock());
		// addtime must be a numeric string, or Long.parseLong throws NumberFormatException.
		holder.time_tv.setText(TimeUtil.getCaladener(Long
				.parseLong(info.getAddtime())));
		// Concatenating with an empty string turns the sale count into text before setText.
		holder.sales_volume_tv.setText(info.getSale_count() + "");

		// The tag is replaced by the full URL, the same string passed to loadDrawable below, which
		// is the key the callback looks up with findViewWithTag.
		holder.goodimage_iv.setTag(AppConfig.SERVER_HOST
				+ info.getThumb());
		Bitmap bmp = imgAsync_List.loadDrawable(activity, AppConfig.SERVER_HOST
				+ info.getThumb(), new ImgAsync_List.ImageCallback_LW() {

			@Override
			public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
				// If the row has since been rebound to another item, its tag no longer matches
				// imageUrl, findViewWithTag returns null and the bitmap is dropped.
				ImageView image_tag = (ImageView) listview
						.findViewWithTag(imageUrl);
				if (image_tag != null && imageDrawable != null) {
					image_tag.setImageBitmap(imageDrawable);
				}
			}
		}, null);

		// A non-null return is shown at once; with null the placeholder stays until imageLoaded
		// fires.
		if (bmp != null) {
			holder.goodimage_iv.setImageBitmap(bmp);
		} else {
			holder.goodimage_iv.setImageResource(R.drawable.default_image);
		}
		// The cast requires the image's parent in goodlist_item to be a RelativeLayout.
		RelativeLayout.LayoutParams par_ = (RelativeLayout.LayoutParams) holder.goodimage_iv
				.getLayoutParams();
		// Square side is a third of the screen width less 20 px; on a 1080 px screen that is 1080
		// / 3 - 20 = 340 px.
		par_.width = (itemWidth / 3 - 20);
		par_.height = (itemWidth / 3 - 20);
		holder.goodimage_iv.setLayoutParams(par_);
		return convertView;
	}

	/**
	 * Keeps the given list by reference and triggers a rebind of the visible rows.
	 */
	public void update(List<GoodListInfo> goodsList) {
		this.goodListInfos = goodsList;
		notifyDataSetChanged();
	}

	/**
	 * Logs the path, then loads SERVER_HOST plus the path into the view through Img_headUtil.
	 */
	private void downloadeImage(String url, ImageView imageView) {
		log.i("thum:" + url);
		Img_headUtil.load_img_head(activity, AppConfig.SERVER_HOST + url,
				imageView);
	}

	class ViewHolder {
		ImageView goodimage_iv;
		TextView goodname_tv;
		TextView gooddes_tv;
		TextView good_price_tv;
		TextView sales_volume_tv;
		TextView stock_tv;
		TextView time_tv;
	}
}
