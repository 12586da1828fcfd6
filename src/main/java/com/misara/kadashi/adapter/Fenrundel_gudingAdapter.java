/*
 * Binds a list of Fenrunmsg_ListInfo records into rows of R.layout.fenrundellist, reusing inflated
 * rows through a Holder stored as each row's tag. For each position, getView fills in the name,
 * mobile, splitter amount, level name and a formatted time. It then asks ImgAsync_List for the
 * head image: a cached bitmap is shown at once, otherwise a default image, and the loader's
 * callback later finds the view by its url tag inside mGridView. Tapping the phone icon starts a
 * call intent through FenrundelActivity.fractivity. The list is held by reference, so changes made
 * by the caller appear after notifyDataSetChanged.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.widget.MeGridView;
import com.misara.kadashi.FenrundelActivity;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Fenrunmsg_ListInfo;
import com.misara.kadashi.util.log;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Description: 分润列表
 */
public class Fenrundel_gudingAdapter extends BaseAdapter {
	private List<Fenrunmsg_ListInfo> mList;
	private Activity activity;

	private Display display;
	private ImgAsync_List mImgAsync_List;
	private int item_width;
	private int numColumns = 2;

	private MeGridView mGridView;

	public Fenrundel_gudingAdapter(Activity activity, MeGridView myGridView, List<Fenrunmsg_ListInfo> hotgoodsList) {
		this.display = activity.getWindowManager().getDefaultDisplay();
		// With numColumns = 2 this is half the screen width; for example, a 1080 px wide display
		// gives 540.
		this.item_width = display.getWidth() / numColumns;
		this.mGridView = myGridView;
		this.activity = activity;
		mList = hotgoodsList;
		mImgAsync_List = new ImgAsync_List();
	}

	@Override
	public int getCount() {
		// A null list yields an empty adapter instead of a crash, but getItem and getView still
		// assume a non-null list.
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
			convertView = activity.getLayoutInflater().inflate(R.layout.fenrundellist, null);
			holder.textV_name_fr = (TextView) convertView.findViewById(R.id.textV_name_fr);
			holder.textV_num_ph = (TextView) convertView.findViewById(R.id.textV_num_ph);
			holder.textV_fr_time = (TextView) convertView.findViewById(R.id.textV_fr_time);
			holder.textV_money_fr = (TextView) convertView.findViewById(R.id.textV_money_fr);
			holder.textV_fr_type = (TextView) convertView.findViewById(R.id.textV_fr_type);
			holder.textV_dengji_fr = (TextView) convertView.findViewById(R.id.textV_dengji_fr);
			holder.imageV_ph = (ImageView) convertView.findViewById(R.id.imageV_ph);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageV_fr_dj);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// info is final so the click listener below can capture it for the dial action.
		final Fenrunmsg_ListInfo info = mList.get(position);
		holder.textV_name_fr.setText(info.getF_name());
		holder.textV_num_ph.setText(info.getF_mobile());
		holder.textV_money_fr.setText(info.getSplitter());
		holder.textV_dengji_fr.setText(info.getF_level_name());
		holder.textV_fr_time.setText(gettime(info.getAdd_time()));
		
		// The url tag lets the async callback find this exact ImageView via
		// mGridView.findViewWithTag; if the row has been recycled for another url, no view matches
		// and the late bitmap is dropped.
		holder.imageView.setTag(info.getHead_img());
		Bitmap cachedImage = mImgAsync_List.loadDrawable(activity,
				info.getHead_img(), new ImgAsync_List.ImageCallback_LW() {
					@Override
					public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
						ImageView image_tag = (ImageView) mGridView.findViewWithTag(imageUrl);
						if (image_tag != null && imageDrawable != null) {
							image_tag.setImageBitmap(imageDrawable);
						}
					}
				}, null);

		// loadDrawable returns a bitmap only on a cache hit; on a miss the default image stays
		// until the callback replaces it.
		if (cachedImage != null) {
			holder.imageView.setImageBitmap(cachedImage);
		} else {
			holder.imageView.setImageResource(R.drawable.default_image);
		}
		holder.imageV_ph.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL);
				// The Uri becomes "tel:" followed by the mobile string; a null mobile throws
				// NullPointerException on toString when the icon is tapped.
				intent.setData(Uri.parse("tel:" + info.getF_mobile().toString()));
				FenrundelActivity.fractivity.startActivity(intent);
			}
		});
		return convertView;
	}

	class Holder {
		TextView textV_name_fr;
		TextView textV_num_ph;
		TextView textV_fr_time;
		TextView textV_money_fr;
		TextView textV_fr_type;
		TextView textV_dengji_fr;
		private ImageView imageView;
		private ImageView imageV_ph;
	}

	/**
	 * time is Unix seconds as a decimal string, multiplied by 1000 for milliseconds and formatted
	 * in the device's default time zone, so "0" gives 1970-01-01 00:00 in UTC; a null or
	 * non-numeric string throws NumberFormatException from Long.valueOf.
	 */
	public static String gettime(String time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		long cc_time = Long.valueOf(time);

		String re_StrTime = simpleDateFormat.format(new java.util.Date(cc_time * 1000L));
		return re_StrTime;
	}

	protected void startActivity(Intent action_call) {
	}
}
