/*
 * Replaces the base viewer's show step so Glide decodes the picture as an animated GIF, preferring
 * the cached file over the URL, with the default image on error.
 */
package com.leon.commons.imgutil;

import com.bumptech.glide.Glide;
import com.misara.kadashi.R;

import java.io.File;

/**
 * Shows the animated GIF of extra "imageURL" full screen.
 */
public class GifViewerActivity extends ImageViewerActivity {
	@Override
	protected void show(String url, File cached) {
		if (cached != null) {
			Glide.with(this).load(cached).asGif().error(R.drawable.default_image).into(imageView);
		} else {
			Glide.with(this).load(url).asGif().error(R.drawable.default_image).into(imageView);
		}
	}
}
