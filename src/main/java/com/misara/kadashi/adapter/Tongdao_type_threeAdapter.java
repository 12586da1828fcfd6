package com.misara.kadashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Type_DataInfo_two;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Tongdao_type_threeAdapter extends BaseAdapter{
	private Activity activity;
	private List<Type_DataInfo_two> mList;
	private int numColumns = 2;
	private Display display;
	private int item_width;
	private ListView mGridView;
	private ImgAsync_List mImgAsync_List;
	public Tongdao_type_threeAdapter(Activity activity,ListView gridView,List<Type_DataInfo_two> hotgoodsList){	
		WindowManager wm = activity.getWindowManager();
		display = wm.getDefaultDisplay();
		// Half the default display width, e.g. 1080 pixels gives 540.
		item_width = display.getWidth() / (numColumns);
		this.mGridView = gridView;
		this.activity = activity;
		this.mList = hotgoodsList;
		this.mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
				holder = new Holder();
				convertView = activity.getLayoutInflater().inflate(R.layout.tongzhifutypelist_three_x,
								null);
				holder.textV_more = (TextView) convertView
						.findViewById(R.id.TextV_typ_x);
				holder.imageV_more = (ImageView) convertView
						.findViewById(R.id.imageV_typ_x);
				convertView.setTag(holder);
		} else {
				holder = (Holder) convertView.getTag();
		}
				Type_DataInfo_two info =mList.get(position);
				holder.textV_more.setText(info.getName());
				// Tagging the ImageView with its URL lets the callback below find it in the
				// ListView, and miss it once the row is recycled for another URL.
				holder.imageV_more.setTag(info.getImg());
				Bitmap cachedImage2 = mImgAsync_List.loadDrawable(activity,
						info.getImg(), new ImgAsync_List.ImageCallback_LW() {
							@Override
							public void imageLoaded(Bitmap imageDrawable,String imageUrl) {
								ImageView image_tag = (ImageView)mGridView.findViewWithTag(imageUrl);
								// A missing view or a null bitmap leaves the current image in
								// place.
								if (image_tag != null&& imageDrawable != null) {
									image_tag.setImageBitmap(imageDrawable);
								}
							}
						}, null);
				if (cachedImage2 != null) {
					holder.imageV_more.setImageBitmap(cachedImage2);
				} else {
					holder.imageV_more.setImageResource(R.drawable.default_image);
				}
				
		return convertView;
	}
    class Holder {
		private ImageView imageV_more;
		TextView textV_more;
		
	}
    protected void startActivity(Intent intent) {
		
	}
    public static String gettime(String cc_time) { 
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
        // Seconds are multiplied by 1000 for Date, e.g. "60" gives 1970-01-01 00:01 in UTC, with
        // the default time zone applied.
        long lcc_time = Long.valueOf(cc_time); 
        String times = sdr.format(new Date(lcc_time * 1000L)); 
        return times; 
    }
	public static Tongdao_type_threeAdapter getAdapter() {
		return null;
	} 
}
