package com.misara.kadashi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.misara.kadashi.info.GetInfoResultData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.ResultInfo;
import com.misara.kadashi.info.Shenji_all_Info;
import com.misara.kadashi.info.XinwenyuanInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's link to its backend. A request posts the fields of its bean as a form (a File field
 * as a multipart part) and the reply is one envelope,
 * {"result":{"status":"1","msg":...},"data":...}: status "1" hands the reply, read as the type
 * that the request code's callers expect, to onSuccess; any other status hands result.msg to
 * onFailure, and so does a network error its text. Both run on the main thread.
 */
public class Connect {
	private static Connect instance;
	private final AsyncHttpClient client = new AsyncHttpClient();
	private final Gson gson = new Gson();

	public static synchronized Connect getInstance() {
		if (instance == null) {
			instance = new Connect();
		}
		return instance;
	}

	public void httpUtil(final RequestParam param, final OnResponseListener listener) {
		client.post(param.getContext(), param.getUrl(), toParams(param.getBean()), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				JsonObject reply;
				try {
					reply = JsonParser.parseString(content).getAsJsonObject();
				} catch (RuntimeException e) {
					listener.onFailure("" + e.getMessage());
					return;
				}
				ResultInfo result = gson.fromJson(reply.get("result"), ResultInfo.class);
				if (result != null && "1".equals(result.getStatus())) {
					listener.onSuccess(read(param.getRequestCode(), reply));
				} else {
					listener.onFailure(result == null ? null : result.getMsg());
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				listener.onFailure(error.getMessage() != null ? error.getMessage() : error.toString());
			}
		});
	}

	/**
	 * The reply as the type that the callers of this request code cast it to; the whole reply as
	 * text for the codes whose callers do not read it.
	 */
	private Object read(int requestCode, JsonObject reply) {
		switch (requestCode) {
		case 2:
			return gson.fromJson(reply, LoginInfo_old.class);
		case 22:
			return gson.fromJson(reply, Shenji_all_Info.class);
		case 846:
			return gson.fromJson(reply, XinwenyuanInfo.class);
		case 896:
			return gson.fromJson(reply.get("data"), GetInfoResultData.class);
		default:
			return reply.toString();
		}
	}

	private static RequestParams toParams(Object bean) {
		RequestParams params = new RequestParams();
		for (Class<?> c = bean == null ? Object.class : bean.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
					continue;
				}
				field.setAccessible(true);
				try {
					Object value = field.get(bean);
					if (value instanceof File) {
						params.put(field.getName(), (File) value);
					} else if (value != null) {
						params.put(field.getName(), String.valueOf(value));
					}
				} catch (Exception e) {
					throw new IllegalStateException("cannot send " + field, e);
				}
			}
		}
		return params;
	}

	/**
	 * Loads a picture; onSuccess gets the Bitmap.
	 */
	public void getBitmap(String url, Context context, OnResponseListener listener) {
		GetImageFromNetwork.getInstance().forAsyncHttpClient(context, url, listener);
	}

	/**
	 * Downloads a video to a local file, on the calling thread.
	 *
	 * @return the file's path, or null when the download fails
	 */
	public String getVedio(String url) {
		try {
			File file = File.createTempFile("vedio", ".mp4");
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				connection.disconnect();
			}
			return file.getPath();
		} catch (Exception e) {
			log.e("vedio " + url + ": " + e);
			return null;
		}
	}

	public interface OnResponseListener extends GetImageFromNetwork.OnResponseListener {
	}
}
