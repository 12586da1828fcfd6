/*
 * Adapts a list of GoodListInfo items to rows of the banklist_item layout, inflating through a
 * LayoutInflater obtained from the given context. getView inflates a row and caches its three text
 * views in a ViewHolder, but writes no item data into them. update swaps the list and asks the
 * view to redraw.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.Img_headUtil;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.info.GoodListInfo;
import com.misara.kadashi.util.log;

import java.util.List;

public class BankListAdapter extends BaseAdapter {

    private List<GoodListInfo> goodListInfos;

    private LayoutInflater inflater;
    private ListView listview;
    private Activity activity;
    private ImgAsync_List imgAsync_List;
    private int itemWidth;

    /**
     * view组类
     */
    class ViewHolder {
	ImageView goodimage_iv;
	TextView bank_name;
	TextView bank_type;
	TextView bankid;
    }

    public BankListAdapter(List<GoodListInfo> goodsList, Context mContext) {
	this.goodListInfos = goodsList;
	this.inflater = LayoutInflater.from(mContext);
    }

    public int getCount() {
	// The list passed to the constructor or to update must not be null, or this throws.
	return goodListInfos.size();
    }

    public Object getItem(int arg0) {
	return goodListInfos.get(arg0);
    }

    public long getItemId(int arg0) {
	return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	ViewHolder holder = null;
	if (convertView == null) {
	    holder = new ViewHolder();
	    convertView = inflater.inflate(R.layout.banklist_item, null);
	    holder.bank_name = (TextView) convertView
		    .findViewById(R.id.textV_bank_name);
	    holder.bank_type = (TextView) convertView
		    .findViewById(R.id.textV_bank_type);
	    holder.bankid = (TextView) convertView
		    .findViewById(R.id.textV_bank_id);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();

	}
	return convertView;
    }

    /**
     * 根据图片地址加载具体所需要展示的图片
     */
    private void downloadeImage(String imgUrl, ImageView goodimage_iv) {
	String thumUrl = imgUrl;
	log.i("thum:" + thumUrl);
	// Prefixes AppConfig.SERVER_HOST to the relative path and passes the full URL, with the
	// activity field, to Img_headUtil, which loads it into the given view.
	Img_headUtil.load_img_head(activity, AppConfig.SERVER_HOST + thumUrl,
		goodimage_iv);
    }

    /**
     * 数据更新
     * 
     * @param goodsList
     */
    public void update(List<GoodListInfo> goodsList) {
	// Replaces the reference rather than copying the list, then notifyDataSetChanged makes the
	// list view call getCount and getView again.
	this.goodListInfos = goodsList;
	this.notifyDataSetChanged();
    }
}
