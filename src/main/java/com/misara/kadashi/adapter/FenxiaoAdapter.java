/*
 * Binds Fenxiao_ListInfo records into R.layout.fenxiaolist rows, reusing views through a Holder
 * kept in each row's tag. getView maps the numeric user_type and status codes to Chinese labels
 * and sets the name, phone and grade text directly. For either code, an unknown value falls back
 * to the label of code "1". The list is held by reference, so a null list simply reports zero
 * rows.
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
import com.misara.kadashi.info.Fenxiao_ListInfo;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Description: 分销商列表
 */
public class FenxiaoAdapter extends BaseAdapter {
	private List<Fenxiao_ListInfo> mList;
	private Activity activity;

	private Display display;
	private ImgAsync_List mImgAsync_List;
	private int item_width;
	private int numColumns = 2;

	private MeGridView mGridView;

	public FenxiaoAdapter(Activity activity, MeGridView myGridView,
			List<Fenxiao_ListInfo> hotgoodsList) {
		this.display = activity.getWindowManager().getDefaultDisplay();
		this.item_width = display.getWidth() / numColumns;
		this.mGridView = myGridView;
		this.activity = activity;
		mList = hotgoodsList;
		mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, but getItem and getView index the list without a null
		// check.
		if (mList == null) {
			return 0;
		} else {
			log.e("****" + mList.size());
			return mList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.fenxiaolist, null);
			holder.textv_name = (TextView) convertView
					.findViewById(R.id.textV_fen_name);
			holder.textv_phone = (TextView) convertView
					.findViewById(R.id.textV_fen_phone);
			holder.textv_dengji = (TextView) convertView
					.findViewById(R.id.textv_fen_dengji);
			holder.textv_huiyuan = (TextView) convertView
					.findViewById(R.id.textv_yonhu_dengji);
			holder.textv_yongjin = (TextView) convertView
					.findViewById(R.id.textv_fen_yonjin);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		final Fenxiao_ListInfo info = mList.get(position);
		log.e("!!!!!!!!!" + mList.size());
		String type = info.getUser_type();
		// user_type "1" and any unmatched value show 会员, "2" shows 分销商 and "3" shows 代理商; a null
		// type throws NullPointerException at equals.
		if (type.equals("1")) {
			holder.textv_huiyuan.setText("会员");
		} else if (type.equals("2")) {
			holder.textv_huiyuan.setText("分销商");
		}else if(type.equals("3")){
			holder.textv_huiyuan.setText("代理商");
		}else{
			holder.textv_huiyuan.setText("会员");
		}
		String status = info.getStatus();
		// Status "1" to "4" map to 正常, 冻结, 封号 and 异常, and any other value shows 正常, so an unknown
		// code looks the same as "1". The text goes into textv_yongjin, the view bound to
		// R.id.textv_fen_yonjin.
		if(status.equals("1")){
			holder.textv_yongjin.setText("正常");
		}else if (status.equals("2")) {
			holder.textv_yongjin.setText("冻结");
		}else if(status.equals("3")){
			holder.textv_yongjin.setText("封号");
		}else if(status.equals("4")){
			holder.textv_yongjin.setText("异常");
		}else{
			holder.textv_yongjin.setText("正常");
		}
		holder.textv_name.setText(info.getTruename());
		holder.textv_phone.setText(info.getTel());
		holder.textv_dengji.setText(info.getGradename());
		return convertView;
	}

	class Holder {
		TextView textv_name;
		TextView textv_phone;
		TextView textv_dengji;
		TextView textv_huiyuan;
		TextView textv_yongjin;
		private ImageView imageView;
	}

	/**
	 * Same seconds-to-date conversion as the profit-share adapter but date only, so "86400" gives
	 * 1970-01-02 in UTC; null or non-numeric input throws NumberFormatException.
	 */
	public static String gettime(String time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

		long cc_time = Long.valueOf(time);

		String re_StrTime = simpleDateFormat.format(new java.util.Date(
				cc_time * 1000L));
		return re_StrTime;
	}
}
