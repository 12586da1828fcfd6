package com.misara.kadashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.misara.kadashi.ShouruglActivity;
import com.misara.kadashi.info.Shanghumsg_ListInfo;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShouruAdapter_two extends BaseAdapter{
	private Activity activity;
	private List<Shanghumsg_ListInfo> mList;
	private int numColumns = 2;
	private Display display;
	private int item_width;
	private MeGridView mGridView;
	private ImgAsync_List mImgAsync_List;
	public ShouruAdapter_two(Activity activity,MeGridView gridView,List<Shanghumsg_ListInfo> hotgoodsList){	
		WindowManager wm = activity.getWindowManager();
		display = wm.getDefaultDisplay();
		// Half the default display width, e.g. 720 pixels gives 360.
		item_width = display.getWidth() / (numColumns);
		this.mGridView = gridView;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Child views are looked up only when a row is first inflated; a recycled row supplies
		// them from its tag.
		if (convertView == null) {
				holder = new Holder();
				convertView = activity.getLayoutInflater().inflate(R.layout.shourulist,
								null);			
				holder.textv_sr_name = (TextView) convertView
						.findViewById(R.id.textV_sr_name);
				holder.textv_sr_dengji = (TextView) convertView
						.findViewById(R.id.textV_sr_dengji);
				holder.textv_sr_phone = (TextView) convertView
						.findViewById(R.id.textV_sr_phone);
				holder.textv_sr_money = (TextView) convertView
						.findViewById(R.id.textV_sr_money);
				holder.imageV_tel = (ImageView) convertView
						.findViewById(R.id.img_sh_tel);				
				convertView.setTag(holder);
		} else {
				holder = (Holder) convertView.getTag();				
		}
				final Shanghumsg_ListInfo info = mList.get(position);
				// Every row gets the same 员工 label, whatever the record holds.
				holder.textv_sr_dengji.setText("员工");		
				holder.textv_sr_phone.setText(info.getMobile());				
				// The listener is replaced on each bind, so a recycled row dials the record it now
				// shows; ACTION_CALL requires the CALL_PHONE permission.
				holder.imageV_tel.setOnClickListener(new View.OnClickListener() {		
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
			            intent.setAction(Intent.ACTION_CALL);
			            intent.setData(Uri.parse("tel:"+info.getMobile().toString()));
			            ShouruglActivity.shactivity.startActivity(intent);
					}
				});
				
				
		return convertView;
	}
    class Holder {
		private ImageView imageV_tel;
		private ImageView imageView;
		TextView textv_sr_name,textv_sr_dengji,textv_sr_phone,textv_sr_money;
	}
    public static String gettime(String cc_time) { 
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd"); 
        // Seconds are scaled to milliseconds before formatting in the default time zone, e.g. "0"
        // gives 1970-01-01 in UTC; null or non-numeric input throws NumberFormatException.
        long lcc_time = Long.valueOf(cc_time); 
        String times = sdr.format(new Date(lcc_time * 1000L)); 
        return times; 
    } 
}
