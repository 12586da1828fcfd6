/*
 * Backs a MeGridView of goods, one cell per goodInfo entry, and logs the list size as it works.
 * getView recycles cells through a Holder and shows the name, the price and the brokerage
 * truncated to whole units. The photo URL is built from AppConfig.SERVER_HOST and the item's thumb
 * path, and the image view is sized to a square just under half the screen width. The photo comes
 * from ImgAsync_List: a returned bitmap is shown at once; otherwise a default image is shown until
 * the callback locates the view by its URL tag in the grid.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.info.goodInfo;
import com.misara.kadashi.util.log;

import java.util.ArrayList;

public class ShopListAdapter extends BaseAdapter
{
	private Activity activity;
	private ArrayList<goodInfo> mList;
	private MeGridView mGridView;

	private int numColumns = 2; // 列数
	private ImgAsync_List mImgAsync_List;
	private Display display;
	private int item_width;

	public ShopListAdapter(Activity activity, MeGridView gv_loan_lableInfoGrid,
			ArrayList<goodInfo> hotgoodsList)
	{
		display = activity.getWindowManager().getDefaultDisplay();
		// Half the display width in pixels; getView uses it to size the square image.
		item_width = display.getWidth() / numColumns;
		this.mGridView = gv_loan_lableInfoGrid;
		this.activity = activity;
		mList = hotgoodsList;
		mImgAsync_List = new ImgAsync_List();
	}

	public int getCount()
	{
		if (mList == null)
		{
			return 0;
		}

		// getCount is called often by the grid, so this line logs on every layout pass.
		log.e("****" + mList.size());

		return mList.size();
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
		// Only a fresh cell is inflated; a recycled one brings its Holder back from the tag.
		if (convertView == null)
		{
			msgHolder = new Holder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.myshop_grvid, null);

			TextView passwordView = (TextView) convertView
					.findViewById(R.id.myshop_textView_title);
			View px_ImageLoader = (ImageView) convertView
					.findViewById(R.id.image_myshop);

			msgHolder.imageView = (ImageView) px_ImageLoader;
			msgHolder.textView_title = (TextView) convertView
					.findViewById(R.id.myshop_textView_title);
			msgHolder.textView_title2 = (TextView) convertView
					.findViewById(R.id.myshop_textView_title2);
			msgHolder.textView_title3 = (TextView) convertView
					.findViewById(R.id.myshop_textView_title3);
			convertView.setTag(msgHolder);
		} else
		{
			msgHolder = (Holder) convertView.getTag();
		}

		goodInfo msg_task = mList.get(position);
		log.e("!!!!!!!!!" + mList.size());
		log.e("!!!!!!!!2" + msg_task.getName());

		msgHolder.textView_title.setText(msg_task.getName());
		msgHolder.textView_title2.setText("售价:￥ " + msg_task.getPrice());
		// The brokerage goes through a string into a double, and the cast truncates toward zero,
		// so 12.9 shows as "佣金:￥ 12"; non-numeric text throws NumberFormatException.
		double bro = Double.parseDouble(msg_task.getBrokerage() + "");
		int bro_num = (int) bro;

		msgHolder.textView_title3.setText("佣金:￥ " + bro_num);

		String img_url;
		if (msg_task.getImg().contains(","))
		{
			String img_url_list[] = msg_task.getImg().split(",");

		} else
		{
			img_url = msg_task.getImg();
		}

		// The thumb path is appended to the host with nothing in between, so it must carry
		// whatever separator the host string needs.
		img_url = AppConfig.SERVER_HOST + msg_task.getThumb();
		log.e("图片地址" + img_url);
		// The cast requires the image's parent to be a LinearLayout; with another parent it throws
		// ClassCastException.
		LinearLayout.LayoutParams par_ = (LinearLayout.LayoutParams) msgHolder.imageView
				.getLayoutParams();
		// A square 10 px smaller than half the screen, for example 540 - 10 = 530 by 530 on a 1080
		// px wide display.
		par_.width = item_width - 10;
		par_.height = item_width - 10;
		msgHolder.imageView.setLayoutParams(par_);
		// The callback looks the view up by this tag, so it must be set before loadDrawable.
		msgHolder.imageView.setTag(img_url);

		// Final copy so the anonymous callback can refer to this cell's Holder.
		final Holder holderRef = msgHolder;
		Bitmap cachedImage = mImgAsync_List.loadDrawable(activity, img_url,
				new ImgAsync_List.ImageCallback_LW()
				{
					public void imageLoaded(Bitmap imageDrawable, String imageUrl)
					{

						try
						{
							// A cell recycled for another URL no longer matches, so a late bitmap
							// is not drawn into it.
							ImageView image_tag = (ImageView) mGridView
									.findViewWithTag(imageUrl);
							if (image_tag != null && imageDrawable != null)
							{
								image_tag.setImageBitmap(imageDrawable);
							}
						} catch (Exception e)
						{
							holderRef.imageView
									.setImageResource(R.drawable.app_default_img);
						}

					}

				}, null);

		if (cachedImage != null)
		{
			msgHolder.imageView.setImageBitmap(cachedImage);
		} else
		{
			// Resets a recycled cell that may still show the previous item's photo.
			msgHolder.imageView.setImageResource(R.drawable.app_default_img);
		}
		return convertView;
	}

	class Holder
	{
		private ImageView imageView;
		TextView textView_title, textView_title2, textView_title3;

	}

}
