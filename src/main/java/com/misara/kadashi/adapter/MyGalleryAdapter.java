/*
 * Shows a strip of images from relative URLs, each fetched through Connect from SERVER_HOST plus
 * the path. When isadd is set, one extra trailing cell shows the add drawable. getView tags each
 * ImageView with its current URL, and the async callback checks that tag before setting the
 * bitmap, so late results for recycled cells are dropped. updateDate replaces the URL list and
 * redraws.
 */
package com.misara.kadashi.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;

public class MyGalleryAdapter extends BaseAdapter {
	private ArrayList<String> imageUrl;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * When true, one slot is added after the last URL for the add tile.
	 */
	private boolean isadd;

	public MyGalleryAdapter(Context context, ArrayList<String> imageUrl,
			boolean isadd) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.imageUrl = imageUrl;
		this.isadd = isadd;
	}

	@Override
	public int getCount() {
		// With three URLs and isadd true the count is 4, and position 3 is the add tile.
		return isadd ? imageUrl.size() + 1 : imageUrl.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Only positions below imageUrl.size() are valid here, because the add tile has no backing
		// URL.
		return imageUrl.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.goods_image, null);
			holder = new ViewHolder();
			holder.item_iv = (ImageView) convertView.findViewById(R.id.item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Clearing the tag makes any pending load for this recycled view fail the tag check, so it
		// cannot overwrite the add icon.
		if (isadd && position == imageUrl.size()) {
			holder.item_iv.setTag(null);
			holder.item_iv.setImageResource(R.drawable.add);
		} else {
			setImageview(imageUrl.get(position), holder.item_iv);
		}
		return convertView;
	}

	private void setImageview(final String url, final ImageView imageView) {
		// The view is tagged with its current url, so a callback for a row that has since been
		// recycled is ignored.
		imageView.setTag(url);
		Connect.getInstance().getBitmap(AppConfig.SERVER_HOST + url, context,
				new Connect.OnResponseListener() {

					@Override
					public void onSuccess(Object result) {
						// Drops the result when the view has been rebound to another URL or to the
						// add tile.
						if (!url.equals(imageView.getTag())) {
							return;
						}
						Bitmap bitmap = (Bitmap) result;
						imageView.setImageBitmap(bitmap);
					}

					@Override
					public void onFailure(String message) {

					}
				});
	}

	/**
	 * The list is taken by reference; isadd stays as it was set at construction.
	 */
	public void updateDate(ArrayList<String> imageUrl) {
		this.imageUrl = imageUrl;
		notifyDataSetChanged();
	}

	class ViewHolder {
		ImageView item_iv;
	}
}
