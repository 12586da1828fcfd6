/*
 * Fills a grid with titled, round-cornered images from a list of Type_DataInfo_erweima records,
 * using the erweimatypelist_three_x layout. Images come through ImgAsync_List: a cached bitmap is
 * set at once, otherwise a placeholder is shown and a callback finds the image view by its URL tag
 * once loading ends. Both paths size the image from a third of the display width, not from the
 * bitmap. gettime converts a seconds timestamp to a "yyyy-MM-dd HH:mm" string.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.misara.kadashi.R;
import com.misara.kadashi.XCRoundRectImageView;
import com.misara.kadashi.info.Type_DataInfo_erweima;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Erweima_type_threeAdapter extends BaseAdapter {
	private Activity activity;
	private List<Type_DataInfo_erweima> mList;
	private int item_width;
	private int numColumns = 2;
	private GridView mGridView;
	private Display display;
	private ImgAsync_List mImgAsync_List;

	public static Erweima_type_threeAdapter getAdapter() {
		return null;
	}

	public Erweima_type_threeAdapter(Activity activity, GridView myGridView,
			List<Type_DataInfo_erweima> dataList) {
		display = activity.getWindowManager().getDefaultDisplay();
		// Half the display width, since numColumns is 2; a 1080-pixel display gives 540.
		item_width = display.getWidth() / numColumns;

		this.mGridView = myGridView;
		this.activity = activity;
		this.mList = dataList;
		mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		int i;
		if (mList == null) {
			i = 0;
		} else {
			// Logged on every call, and the grid calls getCount often, so this prints repeatedly.
			log.e("****" + mList.size());
			i = mList.size();
		}
		return i;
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
					R.layout.erweimatypelist_three_x, null);
			holder.textV_more = (TextView) convertView
					.findViewById(R.id.TextV_typ_er);
			holder.imageV_more = (XCRoundRectImageView) convertView
					.findViewById(R.id.imageV_typ_er);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		Type_DataInfo_erweima info = mList.get(position);
		holder.textV_more.setText(info.getTitle());

		// The URL tag is how the callback locates this view in mGridView; a recycled cell has a
		// new tag, so a stale load finds nothing and is skipped.
		holder.imageV_more.setTag(info.getImg_url());
		Bitmap cachedImage2 = mImgAsync_List.loadDrawable(activity,
				info.getImg_url(),
				new ImgAsync_List.ImageCallback_LW() {

					@Override
					public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
						ImageView image_tag = (ImageView) mGridView
								.findViewWithTag(imageUrl);
						// The null checks cover both a cell that has moved to another item and a
						// load that produced no bitmap.
						if (image_tag != null && imageDrawable != null) {
							image_tag.setImageBitmap(imageDrawable);
							Drawable drawable = image_tag.getDrawable();
							BitmapDrawable bd = (BitmapDrawable) drawable;
							Bitmap bm = bd.getBitmap();
							@SuppressWarnings("unused")
							int bheight = bm.getHeight();
							@SuppressWarnings("unused")
							int bwidth = bm.getWidth();
							WindowManager wm = (WindowManager) activity
									.getSystemService(Context.WINDOW_SERVICE);
							int width1 = wm.getDefaultDisplay().getWidth() / 3;
							// On a 1080-pixel display width1 is 360 and height1 576.0, so the
							// layout params below are 325 by 521 pixels.
							double height1 = width1 * 1.6;
							image_tag.setLayoutParams(new LinearLayout.LayoutParams(
									width1 - 35, (int) height1 - 55));
						}
					}

				}, null);
		if (cachedImage2 != null) {
			holder.imageV_more.setImageBitmap(cachedImage2);
			Drawable drawable = holder.imageV_more.getDrawable();
			Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
			@SuppressWarnings("unused")
			int bheight = bm.getHeight();
			@SuppressWarnings("unused")
			int bwidth = bm.getWidth();
			WindowManager wm = (WindowManager) activity
					.getSystemService(Context.WINDOW_SERVICE);
			// Same sizing as the callback, so a cached image and a freshly loaded one end up the
			// same size.
			int width2 = wm.getDefaultDisplay().getWidth() / 3;
			double height2 = width2 * 1.6;
			holder.imageV_more.setLayoutParams(new LinearLayout.LayoutParams(
					width2 - 35, (int) height2 - 55));
		} else {
			// Shown until the callback replaces it; the callback also applies the size that this
			// branch does not set.
			holder.imageV_more.setImageResource(R.drawable.default_image);
		}

		return convertView;

	}

	public static String gettime(String string) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Seconds are multiplied by 1000 for Date; non-numeric input makes Long.valueOf throw
		// NumberFormatException.
		long cc_time = Long.valueOf(string);// 秒级时间戳
		return sdf.format(new Date(cc_time * 1000));
	}

	protected void startActivity(Intent intent) {

	}

	class Holder {

		private XCRoundRectImageView imageV_more;
		TextView textV_more;

	}

}
