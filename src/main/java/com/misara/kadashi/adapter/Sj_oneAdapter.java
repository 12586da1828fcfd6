package com.misara.kadashi.adapter;

import android.app.Activity;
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
import com.misara.kadashi.info.Get_dj_listDataInfo;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Sj_oneAdapter extends BaseAdapter{
	private Activity activity;
	private ArrayList<Get_dj_listDataInfo> mList;
	private int numColumns = 2;
	private Display display;
	private int item_width;
	private ListView listview;
	private ImgAsync_List mImgAsync_List;
	public Sj_oneAdapter(Activity activity,ArrayList<Get_dj_listDataInfo> hotgoodsList,ListView listviews){
		WindowManager wm = activity.getWindowManager();
		display = wm.getDefaultDisplay();
		// Half the default display width, e.g. 1080 pixels gives 540.
		item_width = display.getWidth() / (numColumns);
		this.listview = listviews;
		this.activity = activity;
		this.mList = hotgoodsList;
		this.mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows; otherwise the size is logged and returned.
		if(mList ==null){
			return 0;
		}else{
			log.e("****"+mList.size());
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
				holder = new Holder();
				convertView = activity.getLayoutInflater().inflate(R.layout.sjlist_one,
								null);
				holder.textV_mincheng = (TextView) convertView
						.findViewById(R.id.textV_mincheng);			
				holder.textV_zhijie_num = (TextView) convertView
						.findViewById(R.id.textV_zhijie_num);
				holder.textV_jianjie_num = (TextView) convertView
						.findViewById(R.id.textV_jianjie_num);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.imageV_dj_xin);
				convertView.setTag(holder);
		} else {
				holder = (Holder) convertView.getTag();
		}
				Get_dj_listDataInfo info = mList.get(position);
				// Prefixing "" makes each getter's value into a String for display, and a null
				// value shows as the text "null".
				holder.textV_mincheng.setText(""+info.getName());
				holder.textV_zhijie_num.setText(""+info.getNum1());
				holder.textV_jianjie_num.setText(""+info.getNum2());
				// The URL tag is set before the load so the callback can tell whether this
				// ImageView still belongs to that URL; if the row has been recycled for another
				// record, findViewWithTag no longer matches it and the bitmap is not applied.
				holder.imageView.setTag(info.getHead_img());							
				Bitmap cachedImage = mImgAsync_List.loadDrawable(activity,					
						info.getHead_img(), new ImgAsync_List.ImageCallback_LW() {

							@Override
							public void imageLoaded(Bitmap imageDrawable,
									String imageUrl) {
								ImageView image_tag = (ImageView) listview
										.findViewWithTag(imageUrl);
								if (image_tag != null&& imageDrawable != null) {
									image_tag.setImageBitmap(imageDrawable);
								}
							}
						}, null);
				if (cachedImage != null) {
					holder.imageView.setImageBitmap(cachedImage);
				} else {
					holder.imageView.setImageResource(R.drawable.default_image);
				}
		return convertView;
	}
    class Holder {
		private ImageView imageView;
		TextView textV_mincheng;
		TextView textV_zhijie_num;
		TextView textV_jianjie_num;
        private ImageView imageV_zhifutype;
	}
    public static String gettime(String cc_time) { 
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd     HH:mm"); 
        // Seconds are scaled to milliseconds, then formatted as date and HH:mm, separated by the
        // literal spaces in the pattern, in the default time zone; non-numeric input throws
        // NumberFormatException.
        long lcc_time = Long.valueOf(cc_time); 
        String times = sdr.format(new Date(lcc_time * 1000L)); 
        return times; 
    } 
}
