/*
 * Backs a MeGridView of goods, one cell per Shangchengmsg_ListInfo entry. getView recycles cells
 * through a Holder kept in the view's tag and fills in name, remark, monthly sales, rating and
 * price. It then asks ImgAsync_List for the photo. A bitmap returned at once is shown directly;
 * otherwise a placeholder is shown until the callback finds the ImageView by its URL tag inside
 * the grid and sets the bitmap. Matching on the tag means that if a recycled cell already shows
 * another item, its view no longer carries the old URL and so does not get that bitmap.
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
import com.misara.kadashi.info.Shangchengmsg_ListInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShangchengAdapter extends BaseAdapter
{
	private Activity activity;
	private List<Shangchengmsg_ListInfo> mList;
	private MeGridView mGridView;

	private int numColumns = 2; // 列数
	private ImgAsync_List mImgAsync_List;
	private Display display;
	private int item_width;

	public ShangchengAdapter(Activity activity,
			MeGridView gv_loan_lableInfoGrid,
			List<Shangchengmsg_ListInfo> hotgoodsList)
	{
		display = activity.getWindowManager().getDefaultDisplay();
		// Half the display width in pixels, for example 1080 / 2 = 540.
		item_width = display.getWidth() / numColumns;
		this.mGridView = gv_loan_lableInfoGrid;
		this.activity = activity;
		mList = hotgoodsList;
		mImgAsync_List = new ImgAsync_List();

	}

	public int getCount()
	{
		// A null list counts as empty, so the grid shows no cells.
		return mList == null ? 0 : mList.size();
	}

	public Object getItem(int position)
	{
		return mList.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent)
	{
		Holder msgHolder;
		// Only a fresh cell is inflated and looked up; a recycled one gets its Holder back from
		// the tag.
		if (convertView == null)
		{
			msgHolder = new Holder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.shangchenglistlist, null);

			msgHolder.textV_xw_title = (TextView) convertView
					.findViewById(R.id.textV_xw_title_s);
			msgHolder.textV_xw_title_m = (TextView) convertView
					.findViewById(R.id.textV_xw_title_m);
			msgHolder.textV_xw_yue_xs = (TextView) convertView
					.findViewById(R.id.textV_yue_s);
			msgHolder.textV_xw_hao = (TextView) convertView
					.findViewById(R.id.textV_hao);
			msgHolder.textV_xw_jiawei = (TextView) convertView
					.findViewById(R.id.textV_jiawei);
			msgHolder.imageV_xw = (ImageView) convertView
					.findViewById(R.id.imageV_xw_s);
			convertView.setTag(msgHolder);
		} else
		{
			msgHolder = (Holder) convertView.getTag();
		}

		Shangchengmsg_ListInfo msg_task = mList.get(position);
		msgHolder.textV_xw_title.setText(msg_task.getName());
		msgHolder.textV_xw_title_m.setText(msg_task.getRemark());
		// Builds texts such as "月售  30 份" by string concatenation, so a null value shows as
		// "null".
		msgHolder.textV_xw_yue_xs.setText("月售  " + msg_task.getMonthNum() + " 份");
		msgHolder.textV_xw_hao.setText("好评率 " + msg_task.getRate());
		msgHolder.textV_xw_jiawei.setText("￥ " + msg_task.getPrice());
		// The URL tag must be set before loadDrawable, because the callback finds the target view
		// only through this tag.
		msgHolder.imageV_xw.setTag(msg_task.getGoodsPhotos());
		Bitmap cachedImage = mImgAsync_List.loadDrawable(activity,
				msg_task.getGoodsPhotos(),
				new ImgAsync_List.ImageCallback_LW()
				{
					public void imageLoaded(Bitmap imageDrawable, String imageUrl)
					{
						// The lookup goes through the grid rather than msgHolder, so a cell that
						// has since been recycled for another URL is skipped and never shows a
						// stale photo.
						ImageView image_tag = (ImageView) mGridView
								.findViewWithTag(imageUrl);
						if (image_tag != null && imageDrawable != null)
						{
							image_tag.setImageBitmap(imageDrawable);
						}
					}

				}, null);

		// The else branch matters for recycled cells: without the placeholder they would keep the
		// previous item's photo until the load completes.
		if (cachedImage != null)
		{
			msgHolder.imageV_xw.setImageBitmap(cachedImage);
		} else
		{
			msgHolder.imageV_xw.setImageResource(R.drawable.default_image);
		}

		return convertView;
	}

	class Holder
	{
		private View lay_xinwen_one;
		private ImageView imageView_two;
		private ImageView imageV_xw;
		TextView textV_xw_title, textV_xw_title_m, textV_xw_yue_xs,
				textV_xw_hao, textV_xw_jiawei;

	}

	protected void startActivity(Intent intent)
	{
	}

	/**
	 * Always returns null; no adapter instance is kept statically.
	 */
	public static ShangchengAdapter getAdapter()
	{
		return null;
	}

	/**
	 * Reads the string as seconds since the epoch, scales it to milliseconds and formats it in the
	 * default time zone; non-numeric input throws NumberFormatException.
	 */
	public static String gettime(String time)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long cc_time = Long.valueOf(time);
		Date d = new Date(cc_time * 1000);
		String sd = sdf.format(d);
		return sd;
	}

}
