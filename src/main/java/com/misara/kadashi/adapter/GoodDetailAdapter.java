/*
 * Shows one detail image per relative url in urls, each in R.layout.good_detail_item. getView puts
 * a default background on the row's ImageView and calls getImage, which prefixes
 * AppConfig.SERVER_HOST and asks Connect for the bitmap. The response replaces the background only
 * if the view still carries the same url tag. getItem returns null and getItemId returns 0 for
 * every position, so rows are identified only by their position.
 */
package com.misara.kadashi.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.log;

import java.util.ArrayList;

public class GoodDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<String> urls;
	private Context mContext;

	public GoodDetailAdapter(ArrayList<String> urls, Context context) {
		inflater = LayoutInflater.from(context);
		mContext = context;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.good_detail_item, null);
			holder = new ViewHolder();
			holder.itemView = (ImageView) convertView.findViewById(R.id.detail_item_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Resetting to the default first keeps a recycled view from showing the previous row's
		// image while the new one loads.
		holder.itemView.setBackgroundResource(R.drawable.default_image);
		// Each bind starts a fresh fetch and tags the view with its url, so a slower earlier
		// response is ignored once the view has been recycled.
		getImage(urls.get(position), holder.itemView);
		return convertView;
	}

	class ViewHolder {
		ImageView itemView;
	}

	private void getImage(final String url, final ImageView imageView) {
		log.i("url:" + url);
		// The tag must be set before the request starts so that a response arriving later is
		// compared against the url this view now shows.
		imageView.setTag(url);
		Connect.getInstance().getBitmap(AppConfig.SERVER_HOST + url, mContext, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object data) {
				Bitmap bitmap = (Bitmap) data;
				// A null bitmap or a tag that has since changed leaves the current background
				// untouched.
				if (bitmap != null && url.equals(imageView.getTag())) {
					imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
				}
			}

			// On failure the default background set in getView stays in place.
			@Override
			public void onFailure(String msg) {
			}
		});
	}
}
