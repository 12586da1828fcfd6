/*
 * Binds a list of Zhangdan_twoMessage records to rows of the zhangdanlist layout, showing a
 * payment-kind label and icon, an amount, a date and a status text for each record. A row is
 * inflated only once, and its child views are cached in a Holder stored as the row's tag. After
 * that, getView refills them from the record at that position and formats the date through the
 * static gettime.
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
import com.misara.kadashi.info.Zhangdan_twoMessage;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ZhangdanAdapter extends BaseAdapter{
	
	private Activity activity;
	private MeGridView mGridView;
	private List<Zhangdan_twoMessage> mList;

	private Display display;
	private int item_width;
	private int numColumns = 2;
	private ImgAsync_List mImgAsync_List;

	public ZhangdanAdapter(Activity activity, MeGridView mGridView,
			List<Zhangdan_twoMessage> hotgoodsList) {
		display = activity.getWindowManager().getDefaultDisplay();

		// The display width is split across numColumns; for example, 1080 px over 2 columns gives
		// 540.
		item_width = display.getWidth() / numColumns;

		this.mGridView = mGridView;
		this.activity = activity;
		this.mList = hotgoodsList;

		mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows; otherwise the size is logged on every call before it is
		// returned.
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
	public View getView(int position, View view, ViewGroup parent) {
		Holder holder;
		// Inflating only when no recycled view is passed keeps the findViewById lookups to the
		// first binding; a recycled row reuses the Holder from its tag.
		if (view == null) {
			holder = new Holder();
			view = activity.getLayoutInflater().inflate(
					R.layout.zhangdanlist, null);
			
			holder.textv_zd_zhifu= (TextView) view.findViewById(R.id.textv_zd_zhifu);
			holder.textv_zd_money= (TextView) view.findViewById(R.id.textv_zd_money);
			holder.textv_zd_time= (TextView) view.findViewById(R.id.textv_zd_time);
			holder.textv_zd_staic= (TextView) view.findViewById(R.id.textv_zd_staic);

			holder.imageV_zhifutype=(ImageView)view.findViewById(R.id.imageV_zd_type);
			
		
			

			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		Zhangdan_twoMessage info = mList.get(position);
		// Types "1" and "2" get their own label and icon, while "0" and every other value share
		// one fallback pair; getType must not return null, since equals is called on it.
		String type=info.getType();
		if(type.equals("0")){
			holder.textv_zd_zhifu.setText("移动支付");
			holder.imageV_zhifutype.setImageResource(R.drawable.yinlian);
		}else if(type.equals("1")){
			holder.textv_zd_zhifu.setText("支付宝支付");
			holder.imageV_zhifutype.setImageResource(R.drawable.zhifubao);
		}else if(type.equals("2")){
			holder.textv_zd_zhifu.setText("微信支付");
			holder.imageV_zhifutype.setImageResource(R.drawable.weixin_js);
		}else{
			holder.textv_zd_zhifu.setText("移动支付");
			holder.imageV_zhifutype.setImageResource(R.drawable.yinlian);
		}
		
		
		// A null or "0" amount shows as "￥0"; any other string is appended as it stands, so
		// "12.50" shows "￥12.50".
		if(info.getMoney() == null || info.getMoney().equals("0")){
			holder.textv_zd_money.setText("￥"+0);
		}else{
			holder.textv_zd_money.setText("￥"+info.getMoney());
		}
		holder.textv_zd_time.setText(gettime(info.getAddtime()));
		// Statuses "-1" and "0" set the same text; any other value leaves the text as it was,
		// which on a recycled row is whatever the earlier record set.
		if(info.getStatus().equals("1")){
			holder.textv_zd_staic.setText("交易成功");
		}else if(info.getStatus().equals("-1")){
			holder.textv_zd_staic.setText("交易失败");
		}else if(info.getStatus().equals("0")){
			holder.textv_zd_staic.setText("交易失败");

		}
		
		
	
		return view;

	}

	/**
	 * Holds one row's child views, found once when the row is inflated.
	 */
	class Holder {
		TextView textv_zd_zhifu;
		TextView textv_zd_money;
		TextView textv_zd_time;
		TextView textv_zd_staic;


		private ImageView imageV_zhifutype;
		private ImageView imageView;


	}
	    /**
	     * Treats time as whole seconds since the epoch and multiplies by 1000 for Date's
	     * milliseconds, formatting only the day in the default time zone; "86400" gives 1970-01-02
	     * under UTC, and a null or non-numeric string throws NumberFormatException.
	     */
	    public static String gettime(String time){
	        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	        long cc_time=Long.valueOf(time);
	        return simpleDateFormat.format(new Date(cc_time * 1000L));
	    }


	
}
