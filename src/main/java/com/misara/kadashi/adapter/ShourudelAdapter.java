package com.misara.kadashi.adapter;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Fenxiao_ListInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShourudelAdapter extends BaseAdapter{
	private Activity activity;
	private List<Fenxiao_ListInfo> mList;
	private int numColumns = 2;
	private Display display;
	private int item_width;
	private MeGridView mGridView;
	private ImgAsync_List mImgAsync_List;
	public ShourudelAdapter(Activity activity,MeGridView gridView,List<Fenxiao_ListInfo> hotgoodsList){	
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
		return 2;
	}

	@Override
	public Object getItem(int position) {
		return 2;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// On first use a row is inflated with a null parent, so the layout root's width and height
		// attributes are not applied as layout params, and its four text views are cached in a
		// Holder; recycled rows take the Holder back from their tag.
		if (convertView == null) {
				holder = new Holder();
				convertView = activity.getLayoutInflater().inflate(R.layout.shourudellist,
								null);
				holder.textv_srdel_time = (TextView) convertView
						.findViewById(R.id.textV_shourudel_time);				
				holder.textv_srdel_time2 = (TextView) convertView
						.findViewById(R.id.textV_shourudel_time2);
				holder.textv_srdel_fangshi = (TextView) convertView
						.findViewById(R.id.textV_huoqufangshi);	
				holder.textv_srdel_shouyi = (TextView) convertView
						.findViewById(R.id.textV_huoqushouyi);	
				convertView.setTag(holder);
		} else {
				holder = (Holder) convertView.getTag();				
		}
		return convertView;
	}
    class Holder {
		private ImageView imageView;
		TextView textv_srdel_time,textv_srdel_time2,textv_srdel_fangshi,textv_srdel_shouyi;
	}
    public static String gettime(String cc_time) { 
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd"); 
        // Seconds are multiplied by 1000 for Date and shown as yyyy-MM-dd in the default time
        // zone; null or non-numeric input throws NumberFormatException.
        long lcc_time = Long.valueOf(cc_time); 
        String times = sdr.format(new Date(lcc_time * 1000L)); 
        return times; 
    } 
    public static String gettime_new(String cc_time) { 
        SimpleDateFormat sdr = new SimpleDateFormat("HH:mm:ss"); 
        // The same seconds-to-milliseconds scaling, but only the 24-hour clock part is kept, e.g.
        // "3661" gives 01:01:01 in UTC.
        long lcc_time = Long.valueOf(cc_time); 
        String times = sdr.format(new Date(lcc_time * 1000L)); 
        return times; 
    } 
}
