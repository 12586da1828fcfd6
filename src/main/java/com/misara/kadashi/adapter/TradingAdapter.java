package com.misara.kadashi.adapter;

import android.content.Context;

import com.misara.kadashi.info.fee_rateInfo;

import java.util.ArrayList;

/**
 * Trading-rate list: the fee-level list of LevelInfoAdapter with the rates shown, not masked.
 */
public class TradingAdapter extends LevelInfoAdapter {

	public TradingAdapter(Context context, ArrayList<fee_rateInfo> list) {
		// false leaves the rates shown unmasked.
		super(context, list, false);
	}
}
