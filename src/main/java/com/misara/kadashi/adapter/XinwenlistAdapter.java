/*
 * Binds a list of news items to a grid using two row layouts: positions 4, 8, 12 and so on use an
 * image-only layout, and all other positions use a layout with three text fields and a picture.
 * getView picks the type, inflates a row or reuses one with a view holder kept in the row's tag,
 * then fills it. Pictures are keyed by cover URL. A cached bitmap shows at once; otherwise a
 * placeholder shows until the load callback finds the image view in the grid by that URL tag.
 * gettime turns a seconds-since-epoch string into local date-time text.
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
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Xinwenmsg_ListInfo;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class XinwenlistAdapter extends BaseAdapter
{
	private int numColumns = 2;
	private Display display;
	private int item_width;
	/**
	 * Supplies the layout inflater and the context passed to the image loader.
	 */
	private Activity activity;
	/**
	 * Searched by URL tag in the image callback to find the row that still shows that picture.
	 */
	private MeGridView mGridView;
	private List<Xinwenmsg_ListInfo> mList;
	private ImgAsync_List mImgAsync_List;
    /**
     * View type ids must stay between 0 and TYPE_COUNT - 1, because the list uses them to index
     * its per-type recycle pools.
     */
    private final int TYPE_ONE=0;
    private final int TYPE_TWO=1;
    private final int TYPE_COUNT=2;
    
	public XinwenlistAdapter(final Activity activity, MeGridView mGridView, List<Xinwenmsg_ListInfo> allhotlist)
	{
		this.display = activity.getWindowManager().getDefaultDisplay();
		// Half the display width in pixels, e.g. 1080 / 2 = 540; integer division drops any odd
		// pixel.
		this.item_width = display.getWidth() / numColumns;
		this.mGridView = mGridView;
		this.activity = activity;
		this.mList = allhotlist;
		mImgAsync_List = new ImgAsync_List();
	}
	
	public int getCount() {
		
		// A null list is treated as zero rows rather than failing.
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

	@Override
	public int getViewTypeCount()
	{
		// Declaring two types makes the list hand back a recycled row only to a position of the
		// same type, which is what lets getView cast the tag to the matching holder.
		return TYPE_COUNT;
	}
	// every fourth row after the first uses the image-only layout
	@Override
	public int getItemViewType(int position) 
	{
	 // Position 0 is excluded explicitly because 0 % 4 is also 0: position 0 gives TYPE_TWO, 4
	 // gives TYPE_ONE, and 5 through 7 give TYPE_TWO again.
	 if (position!=0 && position%4 == 0)
	   {
		   return TYPE_ONE;
			
	    }
	  else 
	    {
		   return TYPE_TWO;
	    }
		
	}
	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		Holder vh1 = null;
		Holder2 vh2 = null;
		int type=getItemViewType(position);
		// 有缓存view直接调用
		if (convertView == null) 
		{
			// New row: inflate the layout for this type and cache its child views in a holder on
			// the row's tag, so later binds skip findViewById.
			switch(type)
			{
			case TYPE_ONE:
				vh1 = new Holder();
				convertView = activity.getLayoutInflater().inflate(R.layout.xinwenlistlist_two,null);
				vh1.imageV_xw_two = (ImageView)convertView.findViewById(R.id.imageV_xw_two);
				convertView.setTag(vh1);
				break;
			case TYPE_TWO:
				
				vh2 = new Holder2();
				convertView = activity.getLayoutInflater().inflate(R.layout.xinwenlistlist, null);
				vh2.textV_xw_title  = (TextView)convertView.findViewById(R.id.textV_xw_title);
				vh2.textV_yueduliang  = (TextView)convertView.findViewById(R.id.textV_yueduliang);
				vh2.textV_xw_time = (TextView)convertView.findViewById(R.id.textV_xw_time);
				vh2.imageV_xw = (ImageView)convertView.findViewById(R.id.imageV_xw);
				
				convertView.setTag(vh2);
				break;
				
			}
			
		}
		else
		{
			// Reused row: its tag already holds the holder for this type.
			switch(type)
			{
			case TYPE_ONE:
				vh1 = (Holder)convertView.getTag();
				break;
			case TYPE_TWO:
				vh2 = (Holder2)convertView.getTag();
				break;
				
			}
		}

		switch(type)
		{
		case TYPE_ONE:
			 Xinwenmsg_ListInfo infog = mList.get(position);
			 // The cover URL becomes the tag that findViewWithTag in the image callback matches
			 // against.
			 vh1.imageV_xw_two.setTag(infog.getCovers_picture());
			break;
		case TYPE_TWO:
			 Xinwenmsg_ListInfo info = mList.get(position);
			 vh2.textV_xw_title.setText("新闻标题 哈哈哈哈");
			 vh2.textV_yueduliang.setText("阅读量：643");
			 vh2.textV_xw_time.setText("2016年8月6日");
			 // The tag is set before the load starts so the callback can locate this view; if the
			 // row is reused for another URL first, a lookup by the old URL no longer matches it.
			 vh2.imageV_xw.setTag(info.getCovers_picture());
			
			Bitmap cachedImage = mImgAsync_List.loadDrawable(activity, info.getCovers_picture(),new ImgAsync_List.ImageCallback_LW()
			{

				@Override
				public void imageLoaded(Bitmap imageDrawable,String imageUrl) {
					// Runs once the bitmap arrives. A null lookup means no view in the grid
					// carries that URL any more, and a null bitmap leaves the placeholder in
					// place.
					ImageView image_tag = (ImageView) mGridView.findViewWithTag(imageUrl);
					if (image_tag != null && imageDrawable != null)
					{
						image_tag.setImageBitmap(imageDrawable);
					}
				}
			}, null);

			// A cache hit shows at once; otherwise the placeholder covers any picture left from
			// the row's previous position until the callback replaces it.
			if (cachedImage != null) {
				vh2.imageV_xw.setImageBitmap(cachedImage);
			} else {
				vh2.imageV_xw.setImageResource(R.drawable.default_image);
			}
			break;
		}
		return convertView;
	}

	/**
	 * Holder for the image-only layout.
	 */
	class Holder
	{
		private ImageView imageV_xw_two;
	}
	
	
	
	/**
	 * Holder for the layout with text fields and a picture.
	 */
	class Holder2
	{
		TextView textV_xw_title;
		TextView textV_yueduliang;
		TextView textV_xw_time;
		private ImageView imageV_xw;
	}
	
	/**
	 * Parses the string as whole seconds and multiplies by 1000 for milliseconds, e.g. "3600"
	 * becomes 3,600,000 ms, then formats in the device's default time zone. A null or non-numeric
	 * string throws NumberFormatException.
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
