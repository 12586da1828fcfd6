/*
 * Shows a column of full-width images whose URLs come from a path array, skipping its first entry.
 * Each row's ImageView is tagged with its URL, then ImgAsync_List either returns a cached bitmap
 * at once or calls back later with the loaded one. In both paths the view is given the screen
 * width and a height that keeps the bitmap's aspect ratio.
 */
package com.misara.kadashi.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.AppConfig;

public class DetailAdapter extends BaseAdapter {
	/** 上下文 */
	public Context context;
	/** 加载器 */
	public LayoutInflater Inflater;
	private ImgAsync_List mImgAsync_List;
	private String[] path;
	private String gpid;
	private ListView listview;

	public DetailAdapter(Context context, String[] path, String gpid,
			ListView mlistview) {
		this.context = context;
		this.path = path;
		Inflater = LayoutInflater.from(context);
		mImgAsync_List = new ImgAsync_List();
		this.listview = mlistview;
		this.gpid = gpid;
	}

	/**
	 * 元素数量
	 */
	@Override
	public int getCount() {
		if (path == null)
			return 0;
		// Entry 0 of path is not shown, so an array of four paths yields three rows, path[1] to
		// path[3].
		return path.length - 1;
	}

	/**
	 * 组成对象
	 */
	@Override
	public Object getItem(int arg0) {
		// Same one-entry offset as getCount: row 0 maps to path[1].
		return path[arg0 + 1];
	}

	/**
	 * ItemID
	 */
	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	/**
	 * 组成视图
	 */
	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		final Holder holder;
		if (view == null) {
			holder = new Holder();
			view = Inflater.inflate(R.layout.detail_item, null);
			holder.img = (ImageView) view.findViewById(R.id.img_img);

			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		String img_url;
		if (gpid.equals("0")) {
			// substring(1) drops each path's first character before the server host is prefixed;
			// both gpid branches build the same URL, and gpid must not be null.
			img_url = AppConfig.SERVER_HOST
					+ path[position + 1].substring(1);

		} else {
			img_url = AppConfig.SERVER_HOST
					+ path[position + 1].substring(1);
		}
		// The tag lets the callback find this view by URL; if the row has since been recycled for
		// another URL, the lookup returns null and the late bitmap is dropped.
		holder.img.setTag(img_url);
		Bitmap cachedImage = mImgAsync_List.loadDrawable(context, img_url,
				new ImgAsync_List.ImageCallback_LW() {

					@Override
					public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
						ImageView image_tag = (ImageView) listview
								.findViewWithTag(imageUrl);
						if (image_tag != null && imageDrawable != null) {
							image_tag.setImageBitmap(imageDrawable);
							// This reads image_tag, the view that carries the loaded URL, so the
							// size is taken from the bitmap just set on it.
							Drawable drawable = image_tag.getDrawable();
							BitmapDrawable bd = (BitmapDrawable) drawable;
							Bitmap bm = bd.getBitmap();
							int bheight = bm.getHeight();
							int bwidth = bm.getWidth();
							// The cast to double keeps the ratio from being truncated: a bitmap
							// 400 wide and 800 high gives 2.0, so on a 1080-pixel display the view
							// becomes 1080 by 2160.
							double picScale = (double) bheight / bwidth;
							WindowManager wm = (WindowManager) context
									.getSystemService(Context.WINDOW_SERVICE);
							int width = wm.getDefaultDisplay().getWidth();
							double height = width * picScale;
							image_tag.setLayoutParams(new LinearLayout.LayoutParams(
									width, (int) height));
						}
					}
				}, null);
		if (cachedImage != null) {
			holder.img.setImageBitmap(cachedImage);
			Drawable drawable = holder.img.getDrawable();
			Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
			int bheight = bm.getHeight();
			int bwidth = bm.getWidth();
			double picScale = (double) bheight / bwidth;
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			double height = width * picScale;
			holder.img.setLayoutParams(new LinearLayout.LayoutParams(width,
					(int) height));
		} else {
			// On a cache miss a placeholder shows until the callback sets the real bitmap.
			holder.img.setImageResource(R.drawable.default_image);
		}

		return view;
	}

	class Holder {
		private ImageView img;

	}

}
