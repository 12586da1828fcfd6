/*
 * Binds a list of staff records to rows of one layout, reusing rows through a view holder kept in
 * the tag. Each row shows the name, or a fallback text when the name is null or empty, and the
 * registration date from a seconds timestamp. It also shows a label for the status code, the phone
 * number, and a title shared by all rows from a static field of YuangonglistlActivity. Tapping the
 * number or the phone icon starts a call intent for that record's number, through a static
 * activity reference held by YuangonglistlActivity.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.R;
import com.misara.kadashi.YuangonglistlActivity;
import com.misara.kadashi.info.Getmesg_yuangong_list_Info;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class YuangonglistAdapter extends BaseAdapter {

	private int numColumns = 2;
	private Display display;
	private int item_width;
	private Activity activity;
	private MeGridView mGridView;
	private List<Getmesg_yuangong_list_Info> mList;
	private ImgAsync_List mImgAsync_List;

	public YuangonglistAdapter(final Activity activity,MeGridView mGridView,List<Getmesg_yuangong_list_Info> allhotlist_jl) 
	{

		this.display = activity.getWindowManager().getDefaultDisplay();
		// Half the display width in pixels, e.g. 720 / 2 = 360.
		this.item_width = display.getWidth() / numColumns;
		this.mGridView = mGridView;
		this.activity = activity;
		this.mList = allhotlist_jl;
		mImgAsync_List = new ImgAsync_List();
	}

	public int getCount() {
		// A null list is treated as zero rows.
		if (mList == null) {
			return 0;
		} else {
			log.e("****"+mList.size());
			return mList.size();
		}
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) 
	{

		Holder holder = null;
		// 有缓存view直接调用
		if (convertView == null) {
			holder = new Holder();
			convertView = activity.getLayoutInflater().inflate(R.layout.yuangonglist, null);
			holder.textv_sr_name = (TextView)convertView.findViewById(R.id.textV_yg_num);
			holder.textv_yg_dj = (TextView)convertView.findViewById(R.id.textv_yg_dj);
		    holder.textv_sr_phone = (TextView)convertView.findViewById(R.id.textV_yg_phone);
		    holder.textV_yg_zt = (TextView)convertView.findViewById(R.id.textV_yg_zt);
		    holder.textv_sr_time = (TextView) convertView.findViewById(R.id.textV_yg_time);
		    holder.imageV_tel = (ImageView)convertView.findViewById(R.id.imageV_phone);
		    convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Declared final so the click listeners below can capture this position's record.
		final Getmesg_yuangong_list_Info info = mList.get(position);
		// A null name and an empty name both fall back to the fixed placeholder text, so a reused
		// row never keeps a previous name.
		if(info.getName()!=null&&info.getName().length()!=0)
		{
			holder.textv_sr_name.setText(info.getName());	
		}
		else{
			holder.textv_sr_name.setText("未知");	
		}
		
		// The registration time is a seconds string; gettime multiplies it by 1000 and formats it
		// as a date.
		holder.textv_sr_time.setText("注册时间： "+gettime(info.getAddtime()));
		String fahuozt = info.getStatus();
		// Known codes are "1", "2", "3", "4" and "-1". The status must be non-null, and any other
		// code sets no text, leaving whatever a reused row showed before.
		if(fahuozt.equals("3")){
			holder.textV_yg_zt.setText("待审核");	
		}else if(fahuozt.equals("1")){
			holder.textV_yg_zt.setText("已开通");	
		}else if(fahuozt.equals("2")){
			holder.textV_yg_zt.setText("资料未完善");	
		}else if(fahuozt.equals("4")){
			holder.textV_yg_zt.setText("注册失败");	
		}else if(fahuozt.equals("-1")){
			holder.textV_yg_zt.setText("冻结");	
		}
		// Read from a static field at bind time, so every row shows the same value and rows bound
		// later pick up any change to it.
		holder.textv_yg_dj.setText(YuangonglistlActivity.stringTitle);
		holder.textv_sr_phone.setText(info.getMobile());
		// Listeners are set on every bind, not only on inflate, so a reused row dials the number
		// of the record it now shows.
		holder.textv_sr_phone.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();  
		        // ACTION_CALL places the call directly and needs the CALL_PHONE permission; the
		        // number is appended after "tel:" as given.
		        intent.setAction("android.intent.action.CALL");  
		        intent.setData(Uri.parse("tel:"+info.getMobile().toString()));  
		        // Started through the activity's static reference rather than this adapter's
		        // activity field.
		        YuangonglistlActivity.yuangongactivity.startActivity(intent);
			}
		});
		// Same call action as tapping the number text.
		holder.imageV_tel.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();  
		        intent.setAction("android.intent.action.CALL");  
		        intent.setData(Uri.parse("tel:"+info.getMobile().toString()));  
		        YuangonglistlActivity.yuangongactivity.startActivity(intent);
			}
		});
		
		return convertView;
	}

	/**
	 * Cached child views of one row.
	 */
	class Holder
	{
	
		TextView textv_sr_name;
		TextView textv_yg_dj;
		TextView textv_sr_money;
		TextView textv_sr_phone;
		TextView textV_yg_zt;
		TextView textv_sr_time;
		private ImageView imageV_tel;

		private ImageView imageView;
	}

	/**
	 * Converts a seconds-since-epoch string to date text in the default time zone; "86400" becomes
	 * 86,400,000 ms, one day after the epoch. Null or non-numeric input throws
	 * NumberFormatException.
	 */
	public static String gettime(String jinqu_time) {

		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");

		long cc_time = Long.valueOf(jinqu_time);
		String times = sdr.format(new Date(cc_time*1000L));
		return times;
	}
}
