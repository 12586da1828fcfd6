/*
 * Shows a single remote picture full-screen: the URL in the "img" extra is loaded into the image
 * view, and either the header's back icon or a tap on the picture finishes the screen.
 */
package com.misara.kadashi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misara.kadashi.R;

/**
 * Shows one picture (extra "img", a URL) over the whole screen; a tap closes it.
 */
public class BigImageActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_big_image);
		((TextView) findViewById(R.id.head_text_title)).setText("查看图片");
		// One listener serves both the back icon and the picture, so either one closes the screen
		// in the same way.
		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		};
		findViewById(R.id.head_img_left).setOnClickListener(close);
		ImageView imageV_big = (ImageView) findViewById(R.id.imageV_big);
		imageV_big.setOnClickListener(close);
		// Glide shows the default image while loading and again if the load fails; dontAnimate
		// stops the swap from fading in.
		Glide.with(this).load(getIntent().getStringExtra("img")).placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).dontAnimate().into(imageV_big);
	}
}
