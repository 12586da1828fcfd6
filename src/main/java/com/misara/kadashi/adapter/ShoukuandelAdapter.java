/*
 * Backs a MeGridView of payment receipts, one cell per Shoukuanmsg_ListInfo entry. getView
 * recycles cells through a Holder, which also keeps the status text's original colours. It shows
 * the order number, the time converted from a seconds string, the amount, and the fee with its
 * rate rounded to two decimals. It also shows the credited amount (amount minus fee) and a success
 * or failure status. Amount, fee and rate arrive as strings and are parsed with
 * Double.parseDouble, so each must be numeric text. gettime and convert are static helpers for the
 * time and the rate.
 */
package com.misara.kadashi.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Shoukuanmsg_ListInfo;
import com.misara.kadashi.util.log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShoukuandelAdapter extends BaseAdapter
{
	private Activity activity;
	private List<Shoukuanmsg_ListInfo> mList;
	private MeGridView mGridView;

	private int numColumns = 2; // 列数
	private ImgAsync_List mImgAsync_List;
	private Display display;
	private int item_width;

	public ShoukuandelAdapter(Activity activity,
			MeGridView gv_loan_lableInfoGrid,
			List<Shoukuanmsg_ListInfo> hotgoodsList)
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
		if (mList == null)
		{
			return 0;
		}

		// Logs the size every time the grid asks for the count.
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

	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		Holder msgHolder;
		if (convertView == null)
		{
			msgHolder = new Holder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.shoukuandellist, null);

			// Capturing the colours right after inflating gets the layout's colours, before any
			// red from a failed row can be applied.
			msgHolder.textv_jyzt = (TextView) convertView
					.findViewById(R.id.textv_jyzt);
			// 记住布局里的原始颜色，复用时恢复
			msgHolder.jyztDefaultColors = msgHolder.textv_jyzt.getTextColors();

			msgHolder.textv_sn_dindan = (TextView) convertView
					.findViewById(R.id.textV_dindansn_sk);
			msgHolder.textV_dindan_time = (TextView) convertView
					.findViewById(R.id.textV_dindan_time);
			msgHolder.textV_money_sk = (TextView) convertView
					.findViewById(R.id.textV_money_sk);
			msgHolder.textV_daozhang_sk = (TextView) convertView
					.findViewById(R.id.textV_daozhang_sk);
			msgHolder.textV_shouxu_sk = (TextView) convertView
					.findViewById(R.id.textV_shouxu_sk);

			convertView.setTag(msgHolder);
		} else
		{
			msgHolder = (Holder) convertView.getTag();
		}
		// "#.00" always prints two decimals but no leading zero below one: 98.5 gives "98.50" and
		// 0.5 gives ".50".
		DecimalFormat df = new DecimalFormat("#.00");
		Shoukuanmsg_ListInfo msg_task = mList.get(position);

		msgHolder.textv_sn_dindan.setText("订单编码：" + msg_task.getSn());
		// addtime must be numeric seconds text; anything else makes gettime throw.
		msgHolder.textV_dindan_time.setText(gettime(msg_task.getAddtime()));
		msgHolder.textV_money_sk.setText(msg_task.getMoney());

		// The rate string is parsed and rounded to two places, so "0.6012" shows as "(0.6%)".
		double convert_new = convert(Double.parseDouble(msg_task.getRate()));

		msgHolder.textV_shouxu_sk.setText("手续费" + msg_task.getFee() + "元 ("
				+ convert_new + "%)");

		double money_Double = Double.parseDouble(msg_task.getMoney());
		double fee_Double = Double.parseDouble(msg_task.getFee());
		// The credited amount, for example money 100 and fee 0.6 give 99.4, shown as "99.40".
		double diff = money_Double - fee_Double;

		String format = df.format(diff);

		msgHolder.textV_daozhang_sk.setText("到账金额\u00a5" + format + "");

		// Only the exact string "1" counts as success; any other value, including an empty one,
		// takes the failure branch, and a null status throws NullPointerException.
		if (msg_task.getStatus().equals("1"))
		{
			msgHolder.textv_jyzt.setText("交易成功");
			// Restoring the saved colours matters because a recycled cell may still be red from a
			// failed receipt shown earlier.
			if (msgHolder.jyztDefaultColors != null)
			{
				msgHolder.textv_jyzt.setTextColor(msgHolder.jyztDefaultColors);
			}

		} else
		{
			msgHolder.textv_jyzt.setText("交易未成功");
			msgHolder.textv_jyzt.setTextColor(activity.getResources().getColor(
					R.color.red));
		}

		return convertView;
	}

	class Holder
	{

		private ImageView imageV_tel;
		private ImageView imageView;
		TextView textv_jyzt, textv_sn_dindan, textV_dindan_time,
				textV_daozhang_sk, textV_money_sk, textV_shouxu_sk;
		/**
		 * The status text's colours as inflated, used to undo the red on success rows.
		 */
		ColorStateList jyztDefaultColors;

	}

	/**
	 * Rounds to two decimals half up via Math.round: 0.4567 becomes 45.67, then 46, then 0.46;
	 * with integer division 46 / 100 would give 0.
	 */
	private static double convert(double value)
	{
		long l1 = Math.round(value * 100); // 四舍五入
		double ret = l1 / 100.0; // 注意：使用 100.0 而不是 100
		return ret;
	}

	/**
	 * Reads the string as seconds since the epoch, multiplies by 1000 for Date and formats in the
	 * default time zone; null or non-numeric input throws NumberFormatException.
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
