/*
 * Feeds one list view from one of three record lists, chosen by a type string: "1" shows shop
 * orders, "2" shows orders and "4" shows cash records. Every method branches on type, so type must
 * be non-null and so must the list it names. Each row shows a prefixed number, the money, the add
 * time and a status label, with its views cached in a Holder kept as the row's tag.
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
import com.misara.kadashi.info.Account_cashInfo;
import com.misara.kadashi.info.Order_ShopbaseInfo;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.util.log;

import java.util.ArrayList;

public class AccountTFtListAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<Order_baseInfo> mList;
    private ArrayList<Order_ShopbaseInfo> mshopList;
    private ArrayList<Account_cashInfo> cashList;
    /**
     * Read on every call and never changed after construction, so a caller picks the data source
     * once per adapter.
     */
    private String type;

    public AccountTFtListAdapter(Activity activity,
	    ArrayList<Order_baseInfo> mList,
	    ArrayList<Order_ShopbaseInfo> mshopList,
	    ArrayList<Account_cashInfo> cashList, String type) {
	this.activity = activity;
	this.mshopList = mshopList;
	this.cashList = cashList;
	this.mList = mList;
	this.type = type;
    }

    @Override
    public int getCount() {
	// Entered when any one list is non-null, but the branch then reads only the list matching
	// type; a type other than "1", "2" or "4" gives zero rows.
	if (mList != null || mshopList != null || cashList != null) {
	    if (type.equals("1")) {
		return mshopList.size();
	    } else if (type.equals("2")) {
		return mList.size();
	    } else if (type.equals("4")) {
		return cashList.size();
	    }
	}

	return 0;
    }

    @Override
    public Object getItem(int position) {
	// The nested conditionals mirror getCount's choice, and any type outside the three codes falls
	// through to mList.
	return type.equals("1") ? mshopList.get(position) : type
		.equals("2") ? mList.get(position) : type.equals("4") ? cashList
		.get(position) : mList.get(position);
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
	    holder.text_status = (TextView) rowView
		    .findViewById(R.id.order_tft_text_status);
	    rowView.setTag(holder);
	} else {
	    holder = (Holder) rowView.getTag();
	}
	if (type.equals("2")) {
	    Order_baseInfo info = mList.get(position);
	    log.e("status=" + info.getStatus());
	    // Integer.parseInt throws NumberFormatException when the status is empty or not a number,
	    // so the server value must be numeric text.
	    int status = Integer.parseInt(info.getStatus());
	    // Only 0 and 1 set the label: 0 shows red text through Html.fromHtml, 1 plain text; any
	    // other status leaves the label as it was, which on a recycled row is the previous row's
	    // status.
	    switch (status) {
	    case 0:
		Spanned temp = Html
			.fromHtml("<font color=#ff3000>待付款</font>");
		holder.text_status.setText(temp);
		break;
	    case 1:
		holder.text_status.setText("交易成功");
		break;
	    }
	    holder.text_sn.setText("交易号:" + info.getSn());
	    // The money string is shown as given, without the red markup that AccountShopListAdapter
	    // applies.
	    holder.text_price.setText(info.getMoney());
	    holder.text_time.setText(ConvertTime.converttime1(info
		    .getAddtime()));
	} else if (type.equals("1")) {
	    Order_ShopbaseInfo info = mshopList.get(position);
	    log.e("status=" + info.getStatus());
	    int status = Integer.parseInt(info.getStatus());
	    switch (status) {
	    case 0:
		Spanned temp = Html
			.fromHtml("<font color=#ff3000>待付款</font>");
		holder.text_status.setText(temp);
		break;
	    case 1:
		holder.text_status.setText("交易成功");
		break;
	    }
	    holder.text_sn.setText("单号:" + info.getSn());
	    holder.text_price.setText(info.getMoney());
	    holder.text_time.setText(ConvertTime.converttime1(info
		    .getAddtime()));
	}else if (type.equals("4")) {// 账户提现
	    Account_cashInfo info = cashList.get(position);
	    log.e("status=" + info.getStatus());
	    int status = Integer.parseInt(info.getStatus());
	    switch (status) {
	    case 0:
		Spanned temp = Html
			.fromHtml("<font color=#ff3000>待付款</font>");
		holder.text_status.setText(temp);
		break;
	    case 1:
		holder.text_status.setText("交易成功");
		break;
	    }
	    holder.text_sn.setText("单号:" + info.getSn());
	    holder.text_price.setText(info.getMoney());
	    holder.text_time.setText(ConvertTime.converttime1(info
		    .getAddtime()));
	}

	return rowView;
    }

    class Holder {
	public TextView text_price;
	public TextView text_sn;
	public TextView text_status;
	public TextView text_time;
    }

}
