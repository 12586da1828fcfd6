/*
 * Binds a list of commission records to rows of one layout, keeping a view holder in each row's
 * tag so reused rows skip view lookups. For each record, getView maps the type code to a fixed
 * label and splits the seconds timestamp into separate date and time texts. It shows the user
 * name, plus the amount and commission with a currency sign. The rate is formatted to two decimal
 * places with a percent sign, or falls back to a fixed text when it is absent. gettime and
 * gettime_new share the same parsing and differ only in their patterns.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Yonjin_jiluListInfo;
import com.misara.kadashi.util.log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class YonjinjlAdapter extends BaseAdapter {

	private int numColumns = 2;
	private Display display;
	private int item_width;
	private Activity activity;
	private MeGridView mGridView;
	private List<Yonjin_jiluListInfo> mList;
	private ImgAsync_List mImgAsync_List;

	public YonjinjlAdapter(final Activity activity, MeGridView mGridView,
			List<Yonjin_jiluListInfo> allhotlist_yon) {

		this.display = activity.getWindowManager().getDefaultDisplay();
		// Half the display width in pixels; integer division, so 1081 gives 540.
		this.item_width = display.getWidth() / numColumns;
		this.mGridView = mGridView;
		this.activity = activity;
		this.mList = allhotlist_yon;
		mImgAsync_List = new ImgAsync_List();
	}

	public int getCount() {

		// A null list is treated as zero rows.
		if (mList == null) {
			return 0;
		} else {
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

	public View getView(final int position, View convertView, ViewGroup parent) {

		Holder holder = null;
		// 有缓存view直接调用
		if (convertView == null) {
			holder = new Holder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.yonjinlist, null);
			holder.textv_time = (TextView) convertView
					.findViewById(R.id.textv_yj_time);
			holder.textv_huoqufangshi = (TextView) convertView
					.findViewById(R.id.textV_yj_huoqufs_new);
			holder.textv_time_new = (TextView) convertView
					.findViewById(R.id.textV_yj_timenew);

			holder.textv_name = (TextView) convertView
					.findViewById(R.id.textV_yjlist_name);
			holder.textv_jiaoyimomey = (TextView) convertView
					.findViewById(R.id.textv_yjlist_jiaoyimomey);
			holder.textv_yongjinlv = (TextView) convertView
					.findViewById(R.id.textv_yj_yjfeilv);
			holder.textv_huoquyongjin = (TextView) convertView
					.findViewById(R.id.textv_yj_huoqujinger);
			holder.imageView_dengji = (ImageView) convertView
					.findViewById(R.id.imageV_yj_dengji);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		Yonjin_jiluListInfo info = mList.get(position);
		log.e("!!!!!!!!!" + mList.size());

		info.getUser_type();

		// how the commission was obtained
		String huoqufangshi = info.getType();
		// The type must be non-null or equals throws. Codes other than "1" to "5" set no text, so
		// a reused row keeps the label it showed before.
		if (huoqufangshi.equals("1")) {
			holder.textv_huoqufangshi.setText("点击");
		}else if (huoqufangshi.equals("2")) {
			holder.textv_huoqufangshi.setText("注册会员");
		} else if (huoqufangshi.equals("3")) {
			holder.textv_huoqufangshi.setText("购买商品");
		} else if (huoqufangshi.equals("4")) {
			holder.textv_huoqufangshi.setText("用户升级");
		} else if (huoqufangshi.equals("5")) {
			holder.textv_huoqufangshi.setText("代理分佣");
		}
		// Both views read the same dateline, so one record shows its date and its clock time in
		// separate fields.
		holder.textv_time.setText(gettime(info.getDateline()));
		holder.textv_time_new.setText(gettime_new(info.getDateline()));
		holder.textv_name.setText(info.getUsername());

		holder.textv_jiaoyimomey.setText("￥" + info.getParam());
		// The rate is turned into text, parsed as a BigDecimal and rounded half-even to two
		// places: "12.345" gives "12.34%" and "5" gives "5.00%". Text that is not a plain number
		// makes the BigDecimal constructor throw NumberFormatException.
		if (info.getCurrent_rate() != null) {

			DecimalFormat df = new DecimalFormat("0.00");

			String jiage = df.format(new BigDecimal("" + info.getCurrent_rate()));
			holder.textv_yongjinlv.setText(jiage + "%");

		} else {
			// The fallback text is "0.0%", with one decimal place, unlike the two-place format
			// above.
			holder.textv_yongjinlv.setText(0.0 + "%");
		}

		holder.textv_huoquyongjin.setText("￥" + info.getPrice());

		return convertView;
	}

	/**
	 * Cached child views of one row.
	 */
	class Holder {

		TextView textv_time;
		TextView textv_huoqufangshi;

		TextView textv_time_new;

		TextView textv_name;
		TextView textv_jiaoyimomey;
		TextView textv_yongjinlv;
		TextView textv_huoquyongjin;
		private ImageView imageView_dengji;
	}

	/**
	 * Converts a seconds-since-epoch string to local date text; "3600" is multiplied to 3,600,000
	 * ms before formatting. Null or non-numeric input throws NumberFormatException.
	 */
	public static String gettime(String jinqu_time) {

		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");

		long cc_time = Long.valueOf(jinqu_time);
		String times = sdr.format(new Date(cc_time * 1000L));
		return times;
	}

	/**
	 * Same conversion as gettime, but keeps only hours, minutes and seconds in 24-hour form.
	 */
	public static String gettime_new(String jinqu_time) {

		SimpleDateFormat sdr = new SimpleDateFormat("HH:mm:ss");

		long cc_time = Long.valueOf(jinqu_time);
		String times = sdr.format(new Date(cc_time * 1000L));
		return times;
	}
}
