// Stand-in for com.bigkoo:convenientbanner 2.0.x (a jcenter library no registry serves now):
// told which banner page was tapped.
package com.bigkoo.convenientbanner.listener;

/**
 * Receives the position of the tapped banner page.
 */
public interface OnItemClickListener {
	void onItemClick(int position);
}
