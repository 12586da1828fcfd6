/*
 * Turns a list of Shanghumsg_ListInfo records into rows of the shourulist layout, one row per
 * record. getView reuses recycled rows through a Holder kept in each row's tag, then writes name,
 * level label, phone and total, and sets the phone icon to place a call. The static gettime helper
 * turns a seconds timestamp string into a yyyy-MM-dd date.
 */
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

public class ShouruAdapter extends BaseAdapter{
	private Activity activity;
	private List<Shanghumsg_ListInfo> mList;
	private int numColumns = 2;
	private Display display;
	private int item_width;
	private MeGridView mGridView;
	private ImgAsync_List mImgAsync_List;
	public ShouruAdapter(Activity activity,MeGridView gridView,List<Shanghumsg_ListInfo> hotgoodsList){	
		WindowManager wm = activity.getWindowManager();
		display = wm.getDefaultDisplay();
		// Half the default display width, e.g. a 1080-pixel-wide screen gives 540.
		item_width = display.getWidth() / (numColumns);
		this.mGridView = gridView;
		this.activity = activity;
		this.mList = hotgoodsList;
		this.mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		// A null list shows as zero rows instead of failing; otherwise the size is logged on every
		// call and returned.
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
		// A new row is inflated and its child views are looked up once, then cached in a Holder
		// set as the row's tag; a recycled row reuses that Holder, so each field must be rewritten
		// below.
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
				holder.textv_sr_name.setText(info.getName());
				//1员工，2店长，3老板，4代理商，5合伙人，其他按员工显示
				String lfid =info.getLfid();
				// getLfid must return non-null here because equals is called on it; e.g. "9" falls
				// through to the last branch.
				if(lfid.equals("1")){
					holder.textv_sr_dengji.setText("员工");
				}else if (lfid.equals("2")) {
					holder.textv_sr_dengji.setText("店长");
				}else if (lfid.equals("3")) {
					holder.textv_sr_dengji.setText("老板");
				}else if (lfid.equals("4")) {
					holder.textv_sr_dengji.setText("代理商");
				}else if (lfid.equals("5")) {
					holder.textv_sr_dengji.setText("合伙人");
				}else {
					holder.textv_sr_dengji.setText("员工");
				}
				holder.textv_sr_phone.setText(info.getMobile());				
				holder.textv_sr_money.setText(info.getTotal());//您推荐的商户总交易额为				
				// A fresh listener replaces any earlier one on a recycled row, so a click dials
				// the record now bound to it.
				holder.imageV_tel.setOnClickListener(new View.OnClickListener() {		
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
			            intent.setAction(Intent.ACTION_CALL);
			            intent.setData(Uri.parse("tel:"+info.getMobile().toString()));
			            // The call is started through the static ShouruglActivity.shactivity
			            // rather than the adapter's activity; ACTION_CALL needs the CALL_PHONE
			            // permission, or the start fails with a SecurityException.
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
        // cc_time is in seconds and is scaled by 1000 for Date, then formatted in the default time
        // zone, e.g. "86400" gives 1970-01-02 in UTC; null or non-numeric input throws
        // NumberFormatException.
        long lcc_time = Long.valueOf(cc_time); 
        String times = sdr.format(new Date(lcc_time * 1000L)); 
        return times; 
    } 
}
