/*
 * Builds share requests for three channels: WeChat web-page messages sent directly through IWXAPI,
 * QQ share parameters returned as a Bundle, and a plain-text send Intent. The two WeChat methods
 * differ only in where the thumbnail comes from, a file path or a Bitmap, and both fall back to
 * the app icon. The QQ and SMS methods only build and return data; the caller must pass the Bundle
 * on or start the Intent.
 */
package com.misara.kadashi.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.AppConfig;

import java.io.File;

/**
 * 分享第三方处理,适用于微信、qq和短信
 * 
 */
public class ShareUtil {
	private static ShareUtil instance;
	/** 微信AppId **/
	public static final String APP_ID = "WECHAT_APP_ID";
	private IWXAPI api;
	private Bitmap bmp;

	/**
	 * 获取的ShareUtil实例
	 * 
	 * @return ShareUtil实例
	 */
	public static ShareUtil getInstance() {
		if (instance == null) {
			synchronized (ShareUtil.class) {
				if (instance == null) {
					synchronized (ShareUtil.class) {
						instance = new ShareUtil();
					}
				}
			}
		}
		return instance;
	}

	/**
	 * 微信分享图片
	 * 
	 * @param flag
	 *            :分享的类别，朋友圈还是朋友（0：朋友，1：朋友圈）
	 * @param webpageUrl
	 *            :网页url
	 * @param title
	 *            :分享给朋友时的标题
	 * @param content
	 *            :分享到朋友圈时的标题，分享给朋友时的描述
	 * @param pic_path
	 *            :内存卡中图片路径,"APP_IMG"表示为应用的图标
	 * @param activity
	 *            :Activity上下文
	 */
	public void wechatShare(int flag, String webpageUrl, String title,
			String content, String pic_path, Activity activity) {

		// A new IWXAPI is created and registered on every call, replacing the one held in the api
		// field.
		api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
		api.registerApp(APP_ID);
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = webpageUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);

		// flag 0 sends to a chat with title and content; any other value, not only 1, posts to the
		// timeline using content as the title and an empty description.
		if (flag == 0) {
			msg.title = title;
			msg.description = content;
		} else {
			msg.title = content;
			msg.description = "";
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction id, so two shares in the same
		// millisecond get the same id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		// pic_path must not be null, since equals is called on it; "APP_IMG" or a path that fails
		// to decode falls back to the app icon at 100 by 100, while a decodable file is scaled to
		// 20 by 20.
		if (!pic_path.equals("APP_IMG") && BitmapFactory.decodeFile(pic_path)!=null) {
			Bitmap bmp = BitmapFactory.decodeFile(pic_path);
			msg.thumbData = Util.bmpToByteArray(
					Bitmap.createScaledBitmap(bmp, 20, 20, true), true);
			bmp.recycle();
			log.e("2");
		} else {
			log.e("1");
			msg.thumbData = Util.bmpToByteArray(
					Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
							activity.getResources(), R.drawable.icon), 100,
							100, true), true);
		}
		// req.message refers to the same msg object, so the thumbData set after that assignment is
		// still included when the request is sent.
		api.sendReq(req);
	}

	/**
	 * 微信分享资源图片
	 * 
	 * @param flag
	 *            ：分享的类别，朋友圈还是朋友（0：朋友，1：朋友圈）
	 * @param webpageUrl
	 *            ：网页url
	 * @param title
	 *            ：分享给朋友时的标题
	 * @param content
	 *            ：分享到朋友圈时的标题，分享给朋友时的描述
	 * @param bmp
	 *            :Bitmap资源，null则显示为应用的图标
	 * @param activity
	 *            :Activity上下文
	 */
	public void wechatShare_bit(int flag, String webpageUrl, String title,
			String content, Bitmap bmp, Activity activity) {

		api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
		api.registerApp(APP_ID);
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = webpageUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);

		if (flag == 0) {
			msg.title = title;
			msg.description = content;
		} else {
			msg.title = content;
			msg.description = "";
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		// A null bitmap falls back to the app icon; in both cases the thumbnail is 100 by 100.
		if (bmp == null) {
			msg.thumbData = Util.bmpToByteArray(
					Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
							activity.getResources(), R.drawable.icon), 100,
							100, true), true);
		} else {
			// only the thumbnail made here is recycled: the caller keeps its bitmap for the next share
			Bitmap thumb = Bitmap.createScaledBitmap(bmp, 100, 100, true);
			msg.thumbData = Util.bmpToByteArray(thumb, thumb != bmp);
			log.e("2");
		}
		api.sendReq(req);
	}

	/**
	 * qq分享
	 */
	public Bundle qqShare(String url, String imageurl, String title,
			String remark, String appname) {
		// Returns only key-value pairs for the caller's QQ share call, and imageUrl is always a
		// fixed image under AppConfig.SERVER_HOST_new.
		Bundle bundle = new Bundle();
		bundle.putString("targetUrl", url);
		bundle.putString("title", title);
		bundle.putString("imageUrl", AppConfig.SERVER_HOST_new+"Upload/jdy.png");
		bundle.putString("summary", remark);
		bundle.putString("appName", appname);
		bundle.putString("site", appname + "QQ_APP_ID");// AppId
		return bundle;
	}
	/**
	 * qq分享
	 */
	public Bundle qqShare(String url,Bitmap bitmap, String title,
			String remark, String appname) {
		log.e("bit"+bitmap);
		Bundle bundle = new Bundle();
		bundle.putString("targetUrl", url);
		bundle.putString("title", title);
		// bitmap must not be null; it is scaled to 100 by 100 and saved through FileCache under
		// "/share", and the absolute path of the saved file, not a web address, becomes imageUrl.
		bitmap=Bitmap.createScaledBitmap(bitmap, 100, 100, true);
		File file=FileCache.getInstance().saveBitmapToFile("/share", bitmap);
		log.e("fiel="+file.getAbsolutePath());
		bundle.putString("imageUrl",file.getAbsolutePath());
		bundle.putString("summary", remark);
		bundle.putString("appName", appname);
		bundle.putString("site", "示例商城" + "QQ_APP_ID");// AppId
		return bundle;
	}

	/**
	 * 短信分享
	 * 
	 */
	public Intent smsShare(String title, String content) {
		// ACTION_SEND with text/plain lets any app that accepts text handle the Intent, not only
		// SMS, and the caller must start it.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		sendIntent.putExtra(Intent.EXTRA_TEXT, content);
		return sendIntent;
	}

}
