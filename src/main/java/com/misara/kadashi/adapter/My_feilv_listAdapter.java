/*
 * Feeds a ListView one row per Get_dj_list_payeInfo entry, taken straight from the list passed to
 * the constructor, which is kept rather than copied. getView inflates the row layout only when no
 * recycled view is supplied and keeps its child views in a Holder stored as the view's tag. It
 * then overwrites every text with the rate, per-transaction charge, single and daily limits and
 * name, and starts the logo load. gettime is a standalone helper that turns a seconds timestamp
 * string into a date string.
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
import com.leon.commons.imgutil.Img_headUtil;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Get_dj_list_payeInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class My_feilv_listAdapter extends BaseAdapter
{
	private Activity activity;
	private ListView listview;
	private ArrayList<Get_dj_list_payeInfo> pay_type_list;

	private int numColumns = 2; // 列数
	private ImgAsync_List mImgAsync_List;
	private Display display;
	private int item_width;

	public My_feilv_listAdapter(Activity activity, ListView listview_help,
			ArrayList<Get_dj_list_payeInfo> pay_type_list)
	{
		display = activity.getWindowManager().getDefaultDisplay();
		// Half the display width in pixels, for example 1080 / 2 = 540.
		item_width = display.getWidth() / numColumns;
		this.listview = listview_help;
		this.activity = activity;
		this.pay_type_list = pay_type_list;
		mImgAsync_List = new ImgAsync_List();
	}

	public int getCount()
	{
		// A null list counts as empty, so the ListView shows no rows instead of throwing.
		return pay_type_list == null ? 0 : pay_type_list.size();
	}

	public Object getItem(int position)
	{
		// There is no bounds check, so position must lie in 0..getCount()-1, which the ListView
		// supplies.
		return pay_type_list.get(position);
	}

	public long getItemId(int position)
	{
		// The id is just the position, so ids do not stay with an entry when the list is
		// reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		Holder msgHolder;
		// Inflating only for a fresh row, and reusing the Holder from the tag otherwise, avoids
		// repeating the findViewById lookups on every scroll.
		if (convertView == null)
		{
			msgHolder = new Holder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.tongdaodellist, null);
			msgHolder.textV_td_name = (TextView) convertView
					.findViewById(R.id.textV_zf_title);
			msgHolder.textV_zf_feilv = (TextView) convertView
					.findViewById(R.id.textV_zf_feilv);
			msgHolder.textV_zf_jiesuan = (TextView) convertView
					.findViewById(R.id.textVi_zf_jiesuan);
			msgHolder.textV_danbi = (TextView) convertView
					.findViewById(R.id.textV_zf_bi);
			msgHolder.textV_day = (TextView) convertView
					.findViewById(R.id.textV_zf_day);
			msgHolder.imageView_logo = (ImageView) convertView
					.findViewById(R.id.img_logo);
			convertView.setTag(msgHolder);
		} else
		{
			msgHolder = (Holder) convertView.getTag();
		}

		// Every field of a recycled row is set again below, so no text from the entry it showed
		// before can remain.
		Get_dj_list_payeInfo msg_pay = pay_type_list.get(position);
		// The empty-string prefix turns the value into text; a rate of 0.6 shows as "0.6%".
		msgHolder.textV_zf_feilv.setText("" + msg_pay.getRate() + "%");

		msgHolder.textV_zf_jiesuan.setText("" + msg_pay.getCash() + " 元/笔");
		msgHolder.textV_td_name.setText(msg_pay.getName());

		msgHolder.textV_danbi.setText("单笔:" + msg_pay.getMax() + "元");

		msgHolder.textV_day.setText("当日:" + msg_pay.getDay_max() + "元");

		msgHolder.imageView_logo.setTag(msg_pay.getLogo());

		Img_headUtil.load_img_head_top(activity, msg_pay.getLogo(),
				msgHolder.imageView_logo);
		return convertView;
	}

	/**
	 * Per-row cache of child views, attached as the row's tag so recycled rows skip the lookups.
	 */
	class Holder
	{
		View bg;
		TextView textV_td_name;
		TextView textV_zf_feilv;
		TextView textV_zf_jiesuan;
		TextView textV_danbi;
		TextView textV_day;
		private ImageView imageView_logo;

	}

	protected void startActivity(Intent intent)
	{
	}

	/**
	 * Treats the string as seconds since the epoch, multiplies by 1000 for Date's milliseconds and
	 * formats in the device's default time zone; non-numeric or null input throws
	 * NumberFormatException.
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
