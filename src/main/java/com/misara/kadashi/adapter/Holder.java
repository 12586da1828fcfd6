/*
 * Row view holder for LevelInfoAdapter, caching the three TextViews of a level_item row.
 */
package com.misara.kadashi.adapter;

import android.widget.TextView;

class Holder {
	public TextView text_name;
	public TextView text_fee;
	public TextView text_money;
}
