package com.misara.kadashi.adapter;

import android.content.Context;
import android.widget.ListView;

import com.misara.kadashi.info.Getqb_skthree_Info;

import java.util.List;

/**
 * Collection channels: the same rows as the profit-share categories, one per channel name.
 */
public class Shoukuan_type_threeAdapter extends Fenrun_type_threeAdapter {
	public Shoukuan_type_threeAdapter(Context context, ListView listView, List<Getqb_skthree_Info> list) {
		// Channels reuse the category row and show each entry's getName().
		super(context, listView, list);
	}
}
