package com.misara.kadashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.Img_headUtil;
import com.ralbevex.utils.StringUtil;
import com.misara.kadashi.R;
import com.misara.kadashi.ZhiFu_kuaijie_listlActivity;
import com.misara.kadashi.info.Tongdaomsg_ListInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Tongdaodel2Adapter extends BaseAdapter{
	private Activity activity;
	private List<Tongdaomsg_ListInfo> mList;
	private int numColumns = 2;
	private Display display;
	private int item_width;
	private ListView listview;
	private ImgAsync_List mImgAsync_List;
	private String type_lei;
	public Tongdaodel2Adapter(Activity activity,ListView listviews,List<Tongdaomsg_ListInfo> hotgoodsList,String type_lei){
		WindowManager wm = activity.getWindowManager();
		display = wm.getDefaultDisplay();
		// Half the default display width, e.g. 1080 pixels gives 540.
		item_width = display.getWidth() / (numColumns);
		this.listview = listviews;
		this.activity = activity;
		this.mList = hotgoodsList;
		this.type_lei = type_lei;
		this.mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
				// Child views, including the three time views, are found once when the row is
				// inflated and are cached in the Holder.
				holder = new Holder();
				convertView = activity.getLayoutInflater().inflate(R.layout.tongdaodellist2,
								null);
				holder.textV_td_name = (TextView) convertView
						.findViewById(R.id.textV_zf_title);			
				holder.textV_zf_feilv = (TextView) convertView
						.findViewById(R.id.textV_zf_feilv);
				holder.textV_zf_jiesuan = (TextView) convertView
						.findViewById(R.id.textVi_zf_jiesuan);
				holder.textV_danbi = (TextView) convertView
						.findViewById(R.id.textV_zf_bi);
				holder.textV_day = (TextView) convertView
						.findViewById(R.id.textV_zf_day);
				
				holder.time = (TextView) convertView.findViewById(R.id.time);
				holder.starttime = (TextView) convertView.findViewById(R.id.starttime);
				holder.endtime = (TextView) convertView.findViewById(R.id.endtime);
				
				holder.imageView_logo = (ImageView) convertView
						.findViewById(R.id.img_logo);
				holder.icon = (ImageView) convertView
						.findViewById(R.id.icon);
				holder.cb = (ImageView) convertView.findViewById(R.id.imageView2);

				convertView.setTag(holder);
		} else {
				holder = (Holder) convertView.getTag();
		}
				Tongdaomsg_ListInfo info = mList.get(position);
				
				//如果是快捷支付
				if(activity.getClass().getName().equals(ZhiFu_kuaijie_listlActivity.class.getName())){
					// Reached only when the adapter's activity has exactly the class name of
					// ZhiFu_kuaijie_listlActivity, so a subclass does not match; in other
					// activities these views keep the visibility set in the layout.
					holder.time.setVisibility(View.VISIBLE);
					holder.starttime.setVisibility(View.VISIBLE);
					holder.endtime.setVisibility(View.VISIBLE);
					// End time is set only when a start time exists, otherwise both are cleared.
					if(!StringUtil.isEmpty(info.getStarttime())){
						holder.starttime.setText(info.getStarttime());
						holder.endtime.setText(info.getEndtime());
					}else{
						holder.starttime.setText("");
						holder.endtime.setText("");
					}
						
				}
				
				
				// Values are concatenated as returned, e.g. rate "0.6" shows 0.6% and cash "2"
				// shows 2 元/笔; a null value appears as the text null.
				holder.textV_zf_feilv.setText(info.getRate()+"%");
				holder.textV_zf_jiesuan.setText(info.getCash()+" 元/笔");
				holder.textV_td_name.setText(info.getName());
				holder.textV_danbi.setText("单笔:"+info.getOrder_limit()+"元");
				holder.textV_day.setText("当天:"+info.getDay_limit()+"元");
				// The mark is rewritten on every bind, so a recycled row does not keep another
				// record's state; a change to isChecked shows only once getView runs again, e.g.
				// after notifyDataSetChanged.
				if(mList.get(position).isChecked()==true){
					holder.cb.setImageResource(R.drawable.se);
				}else {
					holder.cb.setImageResource(R.drawable.unse);
				}
				// Glide loads the URL into the icon and shows default_image while loading and on
				// failure, with dontAnimate so no fade plays; the request follows the activity's
				// lifecycle and replaces any earlier request on the recycled view.
				Glide.with(activity).load(info.getImg()).placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).dontAnimate().into(holder.icon);
				holder.imageView_logo.setTag(info.getImg());	
				Img_headUtil.load_img_head_top(activity,info.getImg(),holder.imageView_logo);
		return convertView;
	}
	class Holder {
		private ImageView imageView_logo;
		TextView textV_td_name;
		TextView textV_zf_feilv;
		TextView textV_zf_jiesuan;
		TextView textV_danbi,textV_day;
		TextView time,starttime,endtime;
		View bg;
		LinearLayout bg_zhifu;
		ImageView icon;
		ImageView cb;
	}
	protected void startActivity(Intent intent) {
		
	}
	
	public static String gettime(String cc_time) { 
        // Seconds are scaled to milliseconds and formatted in the default time zone, e.g. "3600"
        // gives 1970-01-01 01:00 in UTC; null or non-numeric input throws NumberFormatException.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
        long lcc_time = Long.valueOf(cc_time); 
        String times = sdr.format(new Date(lcc_time * 1000L)); 
        return times; 
    } 
}
