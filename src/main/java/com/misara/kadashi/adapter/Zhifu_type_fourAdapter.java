/*
 * Fills a ListView with Type_DataInfo_two entries using item_desk_new_list, each row showing a
 * name, an optional channel count and an image that Glide loads from the entry's URL. Rows are
 * inflated once and recycled through a Holder kept in the view's tag. getView rewrites the name,
 * the count label's visibility and the image on every call, so a recycled row shows the current
 * record. The static gettime is not called within this class.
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

import com.bumptech.glide.Glide;
import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.util.ApplicationUtil;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Type_DataInfo_two;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Zhifu_type_fourAdapter extends BaseAdapter{
	
	private Activity activity;
	private ListView mGridView;
	private List<Type_DataInfo_two> mList;

	private Display display;
	private int item_width;
	private int numColumns = 2;
	private ImgAsync_List mImgAsync_List;

	public Zhifu_type_fourAdapter(Activity activity, ListView mGridView,
			List<Type_DataInfo_two> dataList) {
		display = activity.getWindowManager().getDefaultDisplay();

		item_width = display.getWidth() / numColumns;

		this.mGridView = mGridView;
		this.activity = activity;
		this.mList = dataList;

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
		// Inflating only when no recycled view is passed keeps the lookups to the first binding; a
		// recycled row reuses the Holder from its tag.
		if (view == null) {
			holder = new Holder();
			view = activity.getLayoutInflater().inflate(
					R.layout.item_desk_new_list, null);
			
			holder.textV_more= (TextView) view.findViewById(R.id.TextV_typ_x);
			holder.textV_number= (TextView) view.findViewById(R.id.textV_typ_n);

			holder.imageV_more= (ImageView) view.findViewById(R.id.imageV_typ_x);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		Type_DataInfo_two  info = mList.get(position);
		// When the shared isDebug flag is on, every "支付" is removed from the name and "记账" is
		// appended; otherwise the name is shown unchanged, and getName must not return null.
		if(ApplicationUtil.isDebug){
			holder.textV_more.setText(info.getName().replaceAll("支付", "")+"记账");
		}else{
			holder.textV_more.setText(info.getName());
		}




		// An empty or "0" count hides the label with INVISIBLE, which keeps its space in the row.
		// Any other value is put into the text, and the label is made visible again, which a
		// recycled row that hid it needs. getHas must not return null.
		if (info.getHas().equals("") || info.getHas().equals("0")){
			holder.textV_number.setVisibility(View.INVISIBLE);

		}else {
			holder.textV_number.setText("进入可选"+info.getHas()+"条通道");
			holder.textV_number.setVisibility(View.VISIBLE);
		}

		// Glide ties the request to the ImageView, so binding a recycled row replaces a load still
		// pending for the earlier record; default_image shows while loading and on failure, and
		// dontAnimate turns off the crossfade.
		Glide.with(activity)
				.load(info.getImg())
				.placeholder(R.drawable.default_image)
				.error(R.drawable.default_image)
				.dontAnimate()
				.into(holder.imageV_more);

		return view;
		
	}

	class Holder {
		TextView textV_more;
		TextView textV_number;
		private ImageView imageV_more;
	}
	
	 /**
	  * Multiplies the seconds by 1000 for Date; "60" gives 1970-01-01 00:01 under UTC, and
	  * non-numeric input throws NumberFormatException.
	  */
	 public static String gettime(String time){
	        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	        long cc_time=Long.valueOf(time);
	        return simpleDateFormat.format(new Date(cc_time * 1000L));
	    }

	public static Zhifu_type_fourAdapter getAdapter() {
		return null;
	}

	protected void startActivity(Intent intent) {
		
	}

}
