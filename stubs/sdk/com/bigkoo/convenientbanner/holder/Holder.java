// Stand-in for com.bigkoo:convenientbanner 2.0.x (a jcenter library no registry serves now):
// one banner page, built once and filled with its item.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds the view of one banner page and shows an item in it.
 */
public interface Holder<T> {
	View createView(Context context);

	void UpdateUI(Context context, int position, T data);
}
