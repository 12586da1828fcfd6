/*
 * Binds a list of order records to rows of the order_tft_item layout, showing each order's number,
 * its amount in red through Html.fromHtml, and its add time formatted by ConvertTime. The list is
 * held by reference, and getView recycles rows through a Holder stored as the row's tag, so the
 * three lookups by id happen once per inflated row.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.leon.commons.util.ConvertTime;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Order_baseInfo;

import java.util.ArrayList;

public class AccountShopListAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<Order_baseInfo> mList;

    public AccountShopListAdapter(Activity activity,
	    ArrayList<Order_baseInfo> mList) {
	this.activity = activity;
	this.mList = mList;
    }

    @Override
    public int getCount() {
	// A null list counts as zero rows, so the list view shows nothing; getItem and getView index
	// mList directly and rely on this.
	return mList != null ? mList.size() : 0;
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
    public View getView(int position, View rowView, ViewGroup parent) {
	Holder holder;
	if (rowView == null) {
	    holder = new Holder();
	    rowView = activity.getLayoutInflater().inflate(
		    R.layout.order_tft_item, null);
	    holder.text_price = (TextView) rowView
		    .findViewById(R.id.order_tft_text_money);
	    holder.text_sn = (TextView) rowView
		    .findViewById(R.id.order_tft_text_sn);
	    holder.text_time = (TextView) rowView
		    .findViewById(R.id.order_tft_text_time);
	    rowView.setTag(holder);
	} else {
	    // A recycled row already carries its Holder, so its text views are reused and each one is
	    // overwritten below.
	    holder = (Holder) rowView.getTag();
	}
	Order_baseInfo info = mList.get(position);
	holder.text_sn.setText("订单号:" + info.getSn());
	Spanned temp = Html.fromHtml("金额：￥<font color=#ff3000>"
		+ info.getMoney() + "</font>");
	holder.text_price.setText(temp);
	holder.text_time.setText(ConvertTime.converttime1(info
		.getAddtime()));
	return rowView;
    }

    class Holder {
	public TextView text_price;
	public TextView text_sn;
	public TextView text_time;
    }

}
