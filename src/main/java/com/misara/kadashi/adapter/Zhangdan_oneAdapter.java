/*
 * Binds FenrunMessage records to rows of zhangdanlist_one, showing an entry-kind label and icon, a
 * credit message built from the split amount, and a date with time. Rows are inflated once and
 * recycled through a Holder kept in the view's tag. On each binding, getView stores the record's
 * type in the type field, then reads that field again to choose the message sentence. The time
 * text comes from the static gettime.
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
import com.misara.kadashi.info.FenrunMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Zhangdan_oneAdapter extends BaseAdapter{
	
	private Activity activity;
	private MeGridView mGridView;
	private List<FenrunMessage> mList;

	private Display display;
	private int item_width;
	private int numColumns = 2;
	private ImgAsync_List mImgAsync_List;

	public Zhangdan_oneAdapter(Activity activity, MeGridView mGridView,
	                           List<FenrunMessage> hotgoodsList) {
		display = activity.getWindowManager().getDefaultDisplay();

		item_width = display.getWidth() / numColumns;

		this.mGridView = mGridView;
		this.activity = activity;
		this.mList = hotgoodsList;

		mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Written and read within a single getView call; between calls it only holds the last bound
	 * row's type.
	 */
	private String type;

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Holder holder;
		// Inflating only when no recycled view is passed keeps the lookups to the first binding; a
		// recycled row reuses the Holder from its tag.
		if (view == null) {
			holder = new Holder();
			view = activity.getLayoutInflater().inflate(
					R.layout.zhangdanlist_one, null);
			
			holder.textv_jy_money= (TextView) view.findViewById(R.id.textV_message_fr);
			holder.textv_jy_time= (TextView) view.findViewById(R.id.textV_time_fr);
			holder.textv_jy_type= (TextView) view.findViewById(R.id.textV_type_t);
			holder.imageV_zhifutype=(ImageView)view.findViewById(R.id.imageV_type);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		FenrunMessage info = mList.get(position);
		type=info.getType();
		// Types "1", "2" and "4" each pick their own label and background drawable; any other type
		// falls back to the same pair as "1". getType must not return null.
		if(type.equals("1")){
			holder.textv_jy_type.setText("分润   ");
			holder.imageV_zhifutype.setBackgroundResource(R.drawable.ic_mg_fr);
		}else if(type.equals("2")){
			holder.textv_jy_type.setText("升级   ");
			holder.imageV_zhifutype.setBackgroundResource(R.drawable.ic_mg_sj);

		}else if(type.equals("4")){
			holder.textv_jy_type.setText("扣率差");
			holder.imageV_zhifutype.setBackgroundResource(R.drawable.ic_mg_koulv);
		}else{
			holder.textv_jy_type.setText("分润   ");
			holder.imageV_zhifutype.setBackgroundResource(R.drawable.ic_mg_fr);

		}
		
		
		// A null or "0" split shows a fixed no-credit text whatever the type. Otherwise type "1"
		// uses one sentence, and every other type, "4" included, uses a second one, with the
		// amount placed between the fixed texts.
		if(info.getSplitter() == null || info.getSplitter().equals("0")){
			holder.textv_jy_money.setText("无款入账");
		}else{
			if(type.equals("1")){
				holder.textv_jy_money.setText("恭喜您收益"+"  "+info.getSplitter()+" "+"元，请继续努力！");
			}else if(type.equals("2")){
				holder.textv_jy_money.setText("已入账金额"+"  "+info.getSplitter()+"元 人民币！");

			}else{
				holder.textv_jy_money.setText("已入账金额"+"  "+info.getSplitter()+"元 人民币！");
			}
		}
		
		holder.textv_jy_time.setText(gettime(info.getAdd_time()));

		return view;

	}

	/**
	 * Holds one row's child views, found once when the row is inflated.
	 */
	class Holder {
		TextView textv_zd_zhifu;
		TextView textv_jy_money;
		TextView textv_jy_time;
		TextView textv_jy_type;


		private ImageView imageV_zhifutype;
		private ImageView imageView;


	}
	 /**
	  * Converts seconds to milliseconds as the other adapters do, but the pattern adds hours and
	  * minutes after a run of spaces; "90000" gives 1970-01-02 followed by 01:00 under UTC.
	  */
	 public static String gettime(String time){
	        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd     HH:mm");
	        long cc_time=Long.valueOf(time);
	        return simpleDateFormat.format(new Date(cc_time * 1000L));
	    }


}
