/*
 * Binds a list of bill records to a ListView, one layout per row, reusing rows through a view
 * holder kept in each row's tag. getView writes the bank name, holder name, card digits, amount
 * with a currency sign, repayment day with a suffix and bill month, then loads the bank logo by
 * URL. A cached logo shows at once; otherwise a placeholder shows until the load callback finds
 * the image view in the list by its URL tag. update swaps in a new list and asks the list to
 * redraw.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Zdmsg_ListInfo;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ZddelAdapter extends BaseAdapter
{
	private int numColumns = 2;
	private Display display;
	private int item_width;
	private Activity activity;
	/**
	 * Despite its name, this is a ListView; the logo callback searches it for the view tagged with
	 * a given URL.
	 */
	private ListView mGridView;
	private List<Zdmsg_ListInfo> mList;
	private ImgAsync_List mImgAsync_List;

	public ZddelAdapter(final Activity activity, ListView mGridView, List<Zdmsg_ListInfo> hotgoodsList) {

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
			// New row: inflate it and cache its child views in a holder on the tag.
			holder = new Holder();
			convertView = activity.getLayoutInflater().inflate(R.layout.zddellist, null);
			holder.textV_zd_bank = (TextView) convertView.findViewById(R.id.textv_zd_bank);
			holder.textV_zd_name = (TextView) convertView.findViewById(R.id.textv_zd_name);
			holder.textV_zd_no = (TextView) convertView.findViewById(R.id.textv_zd_no);
			holder.textV_zd_moey = (TextView) convertView.findViewById(R.id.textv_zd_money);
			holder.textV_zd_day = (TextView) convertView.findViewById(R.id.textv_zd_day);
			holder.textV_zd_month = (TextView)convertView.findViewById(R.id.textv_zd_month);
			holder.imageView = (ImageView)convertView.findViewById(R.id.imageV_zd_bank);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (Holder) convertView.getTag();
		}

		// Every field is rewritten on each bind, so nothing from a reused row's earlier record
		// stays visible.
		Zdmsg_ListInfo info = mList.get(position);
		holder.textV_zd_bank.setText(info.getKa_bankname());
		holder.textV_zd_name.setText(info.getKa_name());
		holder.textV_zd_no.setText(info.getKa_four_num());
		holder.textV_zd_moey.setText("￥"+info.getRepay_money());
		holder.textV_zd_day.setText(info.getRepay_days()+"日");
		holder.textV_zd_month.setText(info.getBill_month());
		
		// The tag is set before loading so the callback can find this view by URL; once the row is
		// reused for another logo URL, the old URL no longer matches it.
		holder.imageView.setTag(info.getBank_logo());
		   Bitmap cachedImage = mImgAsync_List.loadDrawable(activity,
				   info.getBank_logo(), new ImgAsync_List.ImageCallback_LW()
		          {
		                public void imageLoaded(Bitmap imageDrawable,String imageUrl) 
		                {
		                    // Null when no view in the list carries this URL any more; a null
		                    // bitmap also leaves the placeholder in place.
		                    ImageView image_tag = (ImageView) mGridView.findViewWithTag(imageUrl);                
		                   if(image_tag!=null&&imageDrawable!=null)
		                   {
		                	   image_tag.setImageBitmap(imageDrawable);
		                   }
		                    
		                }
		          },null);
		   // On a cache miss, the placeholder replaces any logo left from the row's previous
		   // record.
		   if (cachedImage != null)
		   {		  
			   holder.imageView.setImageBitmap(cachedImage);  
		   } 
		   else 
		   {
				holder.imageView.setImageResource(R.drawable.default_image);
		   }
		   
		return convertView;
	}

	class Holder
	{
		TextView textV_zd_bank;
		TextView textV_zd_name;
		TextView textV_zd_no;
		TextView textV_zd_moey;
		TextView textV_zd_day;
		TextView textV_zd_month;
		private ImageView imageView;
	}
	
	
	 /**
	  * Keeps the given list by reference and notifies observers, so the ListView calls getCount
	  * and getView again; passing null shows zero rows.
	  */
	 public void update(List<Zdmsg_ListInfo> mList)
     {
          this.mList = mList;
          this.notifyDataSetChanged();
     }

	/**
	 * Converts a seconds-since-epoch string to "yyyy-MM-dd HH:mm" text in the default time zone,
	 * after turning "3600" into 3,600,000 ms, for example. Null or non-numeric input throws
	 * NumberFormatException.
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
