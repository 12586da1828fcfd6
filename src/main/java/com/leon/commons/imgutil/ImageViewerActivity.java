package com.leon.commons.imgutil;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misara.kadashi.R;
import com.misara.kadashi.activity.BaseActivity;

import java.io.File;

/**
 * Shows the picture of extra "imageURL" full screen, from the disk cache where MyTagHandler
 * found it, else from the network.
 */
public class ImageViewerActivity extends BaseActivity {
	/**
	 * Protected so that the show method of a subclass can draw into it.
	 */
	protected ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_viewer);
		((TextView) findViewById(R.id.head_text_title)).setText("查看图片");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		imageView = (ImageView) findViewById(R.id.imageV_viewer);
		String url = getIntent().getStringExtra("imageURL");
		// Without the extra nothing is loaded, and the image view stays empty.
		if (url != null) {
			show(url, cachedFile(url));
		}
	}

	/** The copy MyTagHandler looks for, or null when it is not on disk. */
	private File cachedFile(String url) {
		// The folder name and file naming must match what MyTagHandler writes. Otherwise every
		// lookup misses and pictures come from the network.
		File file = new File(ImageCache.getDiskCacheDir(this, "L_IMG_jindy") + "/" + ImageCache.hashKeyForDisk(url));
		return file.exists() ? file : null;
	}

	/**
	 * This is the point subclasses override. A cached file takes precedence over the URL.
	 */
	protected void show(String url, File cached) {
		if (cached != null) {
			Glide.with(this).load(cached).error(R.drawable.default_image).into(imageView);
		} else {
			Glide.with(this).load(url).error(R.drawable.default_image).into(imageView);
		}
	}
}
