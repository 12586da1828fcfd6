/*
 * Lays a horizontal ProgressBar over the top of the page as a child view and drives it from the
 * chrome client's progress callbacks.
 */
package com.leon.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin loading bar along its top edge that hides when the page is loaded.
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {
	private final ProgressBar progressbar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		int height = (int) (3 * context.getResources().getDisplayMetrics().density);
		// A 3dp bar placed at x 0, y 0, spanning the width; WebView lays out children by these
		// absolute params.
		progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
		addView(progressbar);
		// The bar depends on this client; a later setWebChromeClient call replaces it and the bar
		// stops updating.
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar hides; any lower value, such as the start of a new page, shows it
				// again.
				if (newProgress == 100) {
					progressbar.setVisibility(GONE);
				} else {
					progressbar.setVisibility(VISIBLE);
					progressbar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}
}
