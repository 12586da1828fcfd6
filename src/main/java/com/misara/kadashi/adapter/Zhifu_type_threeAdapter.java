/*
 * Fills a GridView with Type_DataInfo_two entries using zhifutypelist_three_x, each cell showing a
 * name and an image fetched through ImgAsync_List. getView recycles cells through a Holder in the
 * view tag and tags each ImageView with its URL. It shows a bitmap returned by the loader at once,
 * or the default image otherwise, and leaves the loader's callback to find the cell again by that
 * tag inside mGridView. The grid passed to the constructor must therefore be the one showing these
 * cells, or the callback finds nothing.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Type_DataInfo_two;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Zhifu_type_threeAdapter extends BaseAdapter{
	
	private Activity activity;
	private GridView mGridView;
	private List<Type_DataInfo_two> mList;

	private Display display;
	private int item_width;
	private int numColumns = 2;
	private ImgAsync_List mImgAsync_List;

	public Zhifu_type_threeAdapter(Activity activity, GridView mGridView,
			List<Type_DataInfo_two> dataList) {
		display = activity.getWindowManager().getDefaultDisplay();

		item_width = display.getWidth() / numColumns;

		this.mGridView = mGridView;
		this.activity = activity;
		this.mList = dataList;

		mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows; otherwise the size is logged on every call before it is
		// returned.
		if (mList == null) {
			return 0;
		} else {
			log.e("****" + mList.size());
			return mList.size();
		}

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
	public View getView(int position, View view, ViewGroup parent) {
		Holder holder;
		// Inflating only when no recycled view is passed keeps the lookups to the first binding; a
		// recycled row reuses the Holder from its tag.
		if (view == null) {
			holder = new Holder();
			view = activity.getLayoutInflater().inflate(
					R.layout.zhifutypelist_three_x, null);
			
			holder.textV_more= (TextView) view.findViewById(R.id.TextV_typ_x);
			holder.imageV_more= (ImageView) view.findViewById(R.id.imageV_typ_x);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		Type_DataInfo_two  info = mList.get(position);
		
		holder.textV_more.setText(info.getName());
		// the image view is tagged with its URL so the async callback can find it again
		holder.imageV_more.setTag(info.getImg());
		// A non-null return is shown at once below; otherwise the cell shows the default image
		// until the callback applies a bitmap.
		Bitmap cachedImage2 = mImgAsync_List.loadDrawable(activity,info.getImg(), new ImgAsync_List.ImageCallback_LW() {
			
			@Override
			public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
				// Looking the view up by URL rather than capturing the holder means a cell
				// recycled for another URL no longer matches, so a late bitmap is not drawn into
				// it; findViewWithTag returns the first match, so when two cells share a URL only
				// one of them is updated here.
				ImageView image_tag = (ImageView) mGridView
						.findViewWithTag(imageUrl);
				// Either null, a cell no longer in the grid or no bitmap, skips the update.
				if (image_tag != null && imageDrawable != null) {
					image_tag.setImageBitmap(imageDrawable);
				}
			
			}
		}, null);
		// Setting the default image when nothing is returned also clears the bitmap that a
		// recycled cell showed for its earlier record.
		if (cachedImage2 != null) {
			holder.imageV_more.setImageBitmap(cachedImage2);
		} else {
			holder.imageV_more
					.setImageResource(R.drawable.default_image);
		}
		return view;
		
	}

	/**
	 * Holds one cell's name and image views, found once when the cell is inflated.
	 */
	class Holder {
		TextView textV_more;
		private ImageView imageV_more;
	}
	
	 /**
	  * Multiplies the seconds by 1000 for Date; "3600" gives 1970-01-01 01:00 under UTC, and
	  * non-numeric input throws NumberFormatException.
	  */
	 public static String gettime(String time){
	        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	        long cc_time=Long.valueOf(time);
	        return simpleDateFormat.format(new Date(cc_time * 1000L));
	    }

	public static Zhifu_type_threeAdapter getAdapter() {
		return null;
	}

	protected void startActivity(Intent intent) {
		
	}

}
