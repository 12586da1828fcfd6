/*
 * Feeds a ListView one row per Get_dj_list_payeInfo entry and shows its name, rate, remark and
 * logo. getView inflates the row layout only when no recycled view is given and keeps the child
 * views in a Holder stored as the tag. It then writes all three texts and hands the logo URL to
 * Img_headUtil for the image view. gettime formats a seconds timestamp with wide spacing between
 * date and time.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.Img_headUtil;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Get_dj_list_payeInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Shengji_twoAdapter extends BaseAdapter
{
	private Activity activity;
	private List<Get_dj_list_payeInfo> mList;
	private ListView mGridView;

	private int numColumns = 2; // 列数
	private ImgAsync_List mImgAsync_List;
	private Display display;
	private int item_width;

	public Shengji_twoAdapter(Activity activity, ListView gv_loan_lableInfoGrid,
			List<Get_dj_list_payeInfo> hotgoodsList)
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
		// A null list yields zero rows instead of an exception.
		return mList == null ? 0 : mList.size();
	}

	public Object getItem(int position)
	{
		return mList.get(position);
	}

	public long getItemId(int position)
	{
		// The id is the position, so it is not tied to a particular entry.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent)
	{
		Holder msgHolder;
		// A recycled row reuses its Holder from the tag, so findViewById runs once per inflated
		// row.
		if (convertView == null)
		{
			msgHolder = new Holder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.shengji_list_two, null);

			msgHolder.textV_zf_name_one = (TextView) convertView
					.findViewById(R.id.textV_zf_name_one);
			msgHolder.textv_zhifu_tate_one = (TextView) convertView
					.findViewById(R.id.textv_zhifu_tate_one);
			msgHolder.textv_max_dan_one = (TextView) convertView
					.findViewById(R.id.textv_max_dan_one);
			msgHolder.imageV_zf_logo_one = (ImageView) convertView
					.findViewById(R.id.imageV_zf_logo_one);
			convertView.setTag(msgHolder);
		} else
		{
			msgHolder = (Holder) convertView.getTag();
		}

		Get_dj_list_payeInfo msg_task = mList.get(position);
		msgHolder.textV_zf_name_one.setText(msg_task.getName());
		// Concatenation formats the rate, so a value of 0.38 shows as "0.38%".
		msgHolder.textv_zhifu_tate_one.setText(msg_task.getRate() + "%");

		msgHolder.textv_max_dan_one.setText(msg_task.getRemark());

		// Unlike the grid adapters, no URL tag is set here; the logo goes to this row's image view
		// through Img_headUtil.
		Img_headUtil.load_img_head_top(activity, msg_task.getLogo(),
				msgHolder.imageV_zf_logo_one);

		return convertView;
	}

	class Holder
	{
		private ImageView imageView;
		TextView textV_zf_name_one, textv_zhifu_tate_one, textv_max_dan_one;
		private ImageView imageV_zf_logo_one;

	}

	public static String gettime(String time)
	{
		// The pattern has five spaces between date and time, and the output keeps them, for
		// example "2020-01-02     08:30".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd     HH:mm");
		long cc_time = Long.valueOf(time);
		Date d = new Date(cc_time * 1000);
		String sd = sdf.format(d);
		return sd;
	}

}
