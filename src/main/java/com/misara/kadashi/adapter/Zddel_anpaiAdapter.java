/*
 * Binds a list of repayment-plan entries to a ListView, one row per entry, reusing rows through a
 * view holder kept in the tag. Each row shows the period number and amount with unit suffixes, the
 * scheduled day as given, and one of two status labels. gettime converts a seconds timestamp
 * string to date-time text.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Zdmsg_anpai_ListInfo;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Zddel_anpaiAdapter extends BaseAdapter{

	private int numColumns = 2;
	private Display display;
	private int item_width;
	private Activity activity;
	private ListView mGridView;
	private List<Zdmsg_anpai_ListInfo> mList;
	private ImgAsync_List mImgAsync_List;
	
	public Zddel_anpaiAdapter(final Activity activity, ListView mGridView, List<Zdmsg_anpai_ListInfo> hotgoodsList) 
	{

		this.display = activity.getWindowManager().getDefaultDisplay();
		// Half the display width in pixels, e.g. 1080 / 2 = 540.
		this.item_width = display.getWidth() / numColumns;
		this.mGridView = mGridView;
		this.activity = activity;
		this.mList = hotgoodsList;
		mImgAsync_List = new ImgAsync_List();
	}

	public int getCount() {
		
		// A null list is treated as zero rows.
		if (mList == null)
		{
			return 0;
		}
		else
		{
			log.e("****" + mList.size());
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
		if (convertView == null) 
		{
			// New row: inflate it and cache its four text views in a holder on the tag.
			holder = new Holder();
			convertView = activity.getLayoutInflater().inflate(R.layout.zd_anpaidellist, null);
			holder.textV_zd_qi = (TextView) convertView.findViewById(R.id.textV_zd_qi); // 期数
			holder.textV_zd_money = (TextView) convertView.findViewById(R.id.textV_zd_money);//  安排金额
			holder.textV_zd_time = (TextView) convertView.findViewById(R.id.textV_zd_time);//  时间
			holder.textV_zd_static = (TextView)convertView.findViewById(R.id.textV_static);//  状态
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (Holder) convertView.getTag();
		}

		Zdmsg_anpai_ListInfo info = mList.get(position);
		
		holder.textV_zd_qi.setText(info.getPeriods()+"期");
		holder.textV_zd_money.setText(info.getPlay_money()+"元");
		// The day text is shown as stored, without any date conversion.
		holder.textV_zd_time.setText(info.getPlay_money_day());
		// Only "0" gives the first label; any other status, including an empty string, gives the
		// second. A null status throws NullPointerException.
		if(info.getStatus().equals("0")){
			holder.textV_zd_static.setText("未还款");
		}else{
			holder.textV_zd_static.setText("已还款");
		}
		   
		return convertView;
	}

	/**
	 * Cached child views of one row.
	 */
	class Holder
	{
		TextView textV_zd_qi;
		TextView textV_zd_money;
		TextView textV_zd_time;
		TextView textV_zd_static;
		private ImageView imageView;
	}
	
	/**
	 * Parses whole seconds and multiplies by 1000, e.g. "3600" becomes 3,600,000 ms, then formats
	 * in the default time zone. Null or non-numeric input throws NumberFormatException.
	 */
	public static String gettime(String jinqu_time){
		
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		
		long cc_time=Long.valueOf(jinqu_time);
		String times=sdr.format(new Date(cc_time*1000L));  
		return times;
		}


	protected void startActivity(Intent intent) {
		
	}
	
}
