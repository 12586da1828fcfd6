/*
 * Loads a remote picture into an ImageView through ImgAsync_List. The five variants differ only in
 * the fallback drawable and in whether the view is resized to the bitmap's proportions. Each
 * method asks loadDrawable for the URL and passes a callback. A bitmap returned at once is shown
 * immediately; otherwise a default drawable is shown, and the callback replaces it if it later
 * delivers a non-null bitmap. The resizing variants repeat the same sizing code in both the
 * immediate path and the callback, so a change to one must be mirrored in the other.
 */
package com.leon.commons.imgutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.misara.kadashi.R;

public class Img_headUtil {

	  	/**
	  	 * Shows the image at img_head_url, falling back to app_default_img; a null URL skips
	  	 * loading entirely and goes straight to the fallback.
	  	 */
	  	public static void load_img_head(final Context context, 
	  			String img_head_url,final ImageView img)
	  			{
	  		Bitmap mBitmap = null;
	  		if(img_head_url!=null)
	  		{	  		
	           ImgAsync_List mImgAsync_List=new ImgAsync_List();
	           mBitmap = mImgAsync_List.loadDrawable(context, img_head_url, new ImgAsync_List.ImageCallback_LW() {   
	                public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
	                    // The callback only replaces the drawable for a non-null bitmap, so a
	                    // failed load leaves whatever is already shown in place.
	                    if(imageDrawable!=null)
	                    {
	                   img.setImageBitmap(imageDrawable);
	                   
	                    }
	                }   
	              }, null); 
	  		}
	  		 if (mBitmap != null) {
		             // 设置图片
				   img.setImageBitmap(mBitmap);
		            	 
		           } else {
		        	// 无缓存图片,使用默认图片
		        	   img.setImageResource(R.drawable.app_default_img);
		           }
	   	}
	  	/**
	  	 * Same flow as load_img_head, but it also resizes the view: the width becomes the display
	  	 * width and the height keeps the bitmap's height-to-width ratio.
	  	 */
	  	public static void load_img_head_xin(final Context context, 
	  			String img_head_url,final ImageView img)
	  			{
	  		Bitmap mBitmap = null;
	  		if(img_head_url!=null)
	  		{	  		
	           ImgAsync_List mImgAsync_List=new ImgAsync_List();
	           mBitmap = mImgAsync_List.loadDrawable(context, img_head_url, new ImgAsync_List.ImageCallback_LW() {   
	                public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
	                    if(imageDrawable!=null)
	                    {
	                   img.setImageBitmap(imageDrawable);
                        // Reading the bitmap back from the view relies on setImageBitmap having
                        // just installed a BitmapDrawable; the cast would fail for any other
                        // drawable type.
                        Drawable d = img.getDrawable();
                        BitmapDrawable bd=(BitmapDrawable)d;
                        Bitmap bm = bd.getBitmap();  
	         			int bheight = bm.getHeight();
	         			int bwidth = bm.getWidth();
	         			// Example: a bitmap 400 wide and 300 high gives picScale 0.75, so on a
	         			// display 1080 pixels wide the view becomes 1080 by 810.
	         			double picScale = (double) bheight / (double) bwidth;
	         			
	         			WindowManager wm = (WindowManager) context .getSystemService(Context.WINDOW_SERVICE);
	         			int width = wm.getDefaultDisplay().getWidth();
	         			double height = width*picScale;
	         			// These are LinearLayout.LayoutParams, which match a LinearLayout parent;
	         			// other parent layouts expect their own parameter type.
	         			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width,(int)height);//需要设置的高度
	         			img.setLayoutParams(linearParams);
	                    }
	                }   
	              }, null); 
	  		}
	  		 // Repeats the callback's sizing for a bitmap returned at once; the width comes from
	  		 // the default display, not from the parent's width.
	  		 if (mBitmap != null) {
		             // 设置图片
				   img.setImageBitmap(mBitmap);
                Drawable d = img.getDrawable();
			    Bitmap bm = ((BitmapDrawable) d).getBitmap();  
         		int bheight = bm.getHeight();
         		int bwidth = bm.getWidth();
         		double picScale = (double) bheight / (double) bwidth;        			
     			WindowManager wm = (WindowManager) context .getSystemService(Context.WINDOW_SERVICE);
     			int width = wm.getDefaultDisplay().getWidth();
     			double height = width*picScale;
     			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width,(int)height);//需要设置的高度
     			img.setLayoutParams(linearParams);
				            	 
		           } else {
		        	// 无缓存图片,使用默认图片
		        	   img.setImageResource(R.drawable.app_default_img);
		           }
	   	}
	  	
	  	/**
	  	 * Same as load_img_head, with R.drawable.icon as the fallback.
	  	 */
	  	public static void load_img_head_top(final Context context, 
	  			String img_head_url,final ImageView img)
	  			{
	  		Bitmap mBitmap = null;
	  		if(img_head_url!=null)
	  		{	  		
	           ImgAsync_List mImgAsync_List=new ImgAsync_List();
	           mBitmap = mImgAsync_List.loadDrawable(context, img_head_url, new ImgAsync_List.ImageCallback_LW() {   
	                public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
	                    if(imageDrawable!=null)
	                    {
	                   img.setImageBitmap(imageDrawable);
	                   
	                    }
	                }   
	              }, null); 
	  		}
	  		 if (mBitmap != null) {
		             // 设置图片
				   img.setImageBitmap(mBitmap);
		            	 
		           } else {
		        	// 无缓存图片,使用默认图片
		        	   img.setImageResource(R.drawable.icon);
		           }
	   	}
	  	/**
	  	 * Like load_img_head_xin, but the computed size is shrunk by fixed pixel amounts, and the
	  	 * fallback is default_image.
	  	 */
	  	public static void load_img_head_top_xx(final Context context, 
	  			String img_head_url,final ImageView img)
	  			{
	  		Bitmap mBitmap = null;
	  		if(img_head_url!=null)
	  		{	  		
	           ImgAsync_List mImgAsync_List=new ImgAsync_List();
	           mBitmap = mImgAsync_List.loadDrawable(context, img_head_url, new ImgAsync_List.ImageCallback_LW() {   
	                public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
	                    if(imageDrawable!=null)
	                    {
	                   img.setImageBitmap(imageDrawable);
                       Drawable d = img.getDrawable();
                       BitmapDrawable bd=(BitmapDrawable)d;
                       Bitmap bm = bd.getBitmap();  
	         			int bheight = bm.getHeight();
	         			int bwidth = bm.getWidth();
	         			double picScale = (double) bheight / (double) bwidth;
	         			
	         			WindowManager wm = (WindowManager) context .getSystemService(Context.WINDOW_SERVICE);
	         			int width = wm.getDefaultDisplay().getWidth();
	         			width-=2;
	         			double height = width*picScale;
	         			// Example: a display 1080 pixels wide gives width 1078. With picScale 0.75
	         			// the height is 808.5, so the parameters become 948 wide by 648 high; the
	         			// fixed offsets therefore change the final ratio.
	         			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width-130,(int)height-160);//需要设置的高度
	         			img.setLayoutParams(linearParams);
	                    }
	                }   
	              }, null); 
	  		}
	  		 if (mBitmap != null) {
		             // 设置图片
				   img.setImageBitmap(mBitmap);
                Drawable d = img.getDrawable();
			    Bitmap bm = ((BitmapDrawable) d).getBitmap();  
     		    int bheight = bm.getHeight();
     		    int bwidth = bm.getWidth();
     			double picScale = (double) bheight / (double) bwidth;        			
 			    WindowManager wm = (WindowManager) context .getSystemService(Context.WINDOW_SERVICE);
 			    int width = wm.getDefaultDisplay().getWidth();
 			   width-=2;
 			    double height = width*picScale;
 			    // Uses the same offsets as the callback, so an image shown from the immediate
 			    // return and one delivered later end up the same size.
 			    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width-130,(int)height-160);//需要设置的高度
 			    img.setLayoutParams(linearParams);
	            


		 
		           } else {
		        	// 无缓存图片,使用默认图片
		        	   img.setImageResource(R.drawable.default_image);
		           }
	   	}
	  			
	  	/**
	  	 * Loads an image the same way as load_img_head, with default_image as the fallback; the
	  	 * view keeps its existing size.
	  	 */
	  	public static void load_img_ad(final Context context, String img_head_url,final ImageView img,int w,int h)
	  			{
	  		Bitmap mBitmap = null;
	  		if(img_head_url!=null)
	  		{	  		
	           ImgAsync_List mImgAsync_List=new ImgAsync_List();
	           mBitmap = mImgAsync_List.loadDrawable(context, img_head_url, new ImgAsync_List.ImageCallback_LW() {   
	                public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
	                    if(imageDrawable!=null)
	                    {
	                   img.setImageBitmap(imageDrawable);
	                   
	                    }
	                }   
	              }, null); 
	  		}
	  		 if (mBitmap != null) {
		             // 设置图片
				   img.setImageBitmap(mBitmap);
		            	 
		           } else {
		        	// 无缓存图片,使用默认图片
		        	   img.setImageResource(R.drawable.default_image);
		           }
	   	}

	  
	  
}
