/*
 * Makes images in HTML-rendered text clickable. As an Html.TagHandler, it attaches an ImageClick
 * span to the last character of the output whenever an img tag is reported. That span opens a
 * viewer activity for the image, but only when the image's file is present in the disk cache.
 */
package com.leon.commons.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;

import com.leon.commons.imgutil.GifViewerActivity;
import com.leon.commons.imgutil.ImageCache;
import com.leon.commons.imgutil.ImageViewerActivity;

import java.io.File;

import org.xml.sax.XMLReader;

public class MyTagHandler implements Html.TagHandler {
	private Context context;
	
	public MyTagHandler(Context context) {
		this.context = context;
	}
	
	@SuppressLint("DefaultLocale")
	@Override
	public void handleTag(boolean opening, final String tag, Editable output,
			final XMLReader xmlReader) {
		// An ImageSpan has to cover the last character of output, since images[0] is read without
		// checking the array length.
		if (tag.toLowerCase().equals("img")) {
			int len = output.length();
			ImageSpan[] images = output.getSpans(len - 1, len,
					ImageSpan.class);
			
			String imgURL = images[0].getSource();
			output.setSpan(new ImageClick(context, imgURL), len - 1, len,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}
	}

    /**
     * Click span holding the image's source URL; the URL both keys the disk cache lookup and is
     * passed on to the viewer.
     */
    private class ImageClick extends ClickableSpan{
        private String url;
        private Context context;
        
        public ImageClick(Context _context,String url) {
            this.context = _context;
            this.url=url;
        }
        public void onClick(View widget) {
            // 处理TextView点击事件
        	
              Log.e("path", "11");
      		String sdcardPath;
      		sdcardPath = "" + ImageCache.getDiskCacheDir(context,
    				"L_IMG_jindy");
          	// The cached file path is the cache directory plus the hash of the URL, so a click
          	// opens only images already stored under that key and does nothing otherwise.
          	sdcardPath += "/" + ImageCache.hashKeyForDisk(url);
        	
        	Log.e("path", sdcardPath+"11");
            
            File mFile = new File(sdcardPath);
            if (mFile.exists()) {
	        	// URLs ending in "gif" go to GifViewerActivity and all others to
	        	// ImageViewerActivity, each receiving the URL as the "imageURL" extra.
	        	if (url.endsWith("gif")) {
					Intent intent = new Intent();
					intent.putExtra("imageURL", url);
					intent.setClass(context, GifViewerActivity.class);
					context.startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.putExtra("imageURL", url);
					intent.setClass(context, ImageViewerActivity.class);
					context.startActivity(intent);
				   }
            }
        }

    }	
}
