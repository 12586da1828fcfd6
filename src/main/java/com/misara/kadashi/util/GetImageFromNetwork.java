/*
 * Fetches images over HTTP in two ways: a blocking GET through Apache HttpClient that returns the
 * decoded Bitmap, and a non-blocking GET through a shared AsyncHttpClient that reports to an
 * OnResponseListener. The class is a lazily created singleton, so every caller of
 * forAsyncHttpClient uses the one AsyncHttpClient built in the constructor.
 */
package com.misara.kadashi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class GetImageFromNetwork {
	private static GetImageFromNetwork instance;
	private AsyncHttpClient asyncHttpClient;

	private GetImageFromNetwork() {
		asyncHttpClient = new AsyncHttpClient();
	}

	/**
	 * The first call creates the single instance; later calls return that same instance.
	 */
	public static GetImageFromNetwork getInstance() {
		if (instance == null) {
			synchronized (GetImageFromNetwork.class) {
				if (instance == null) {
					synchronized (GetImageFromNetwork.class) {
						instance = new GetImageFromNetwork();
					}
				}
			}
		}
		return instance;
	}

	/**
	 * 使用HttpClient发送请求，获取网络图片
	 */
	public Bitmap forHttpGet(String url) {
		Bitmap bitmap = null;
		// The request blocks the calling thread until it finishes, so this method must be called
		// off the main thread.
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			log.i("forhttp" + url);
			int state = httpResponse.getStatusLine().getStatusCode();
			// Any status other than 200 yields null without reading the body.
			if (state != HttpStatus.SC_OK) {
			
				Log.i("GetImageFromNetwork", "Error " + state
						+ " while retrieving bitmap from " + url);
				return bitmap;
			}
			HttpEntity httpEntity = httpResponse.getEntity();

			log.i("httpentity:" + httpEntity);
			// decodeStream returns null when the body is not a decodable image, so even a 200
			// response can give null.
			if (httpEntity != null) {
				InputStream inputStream = httpEntity.getContent();
				Bitmap decoded = BitmapFactory.decodeStream(inputStream);
				log.i("forhttpget" + decoded);
				return decoded;
			}
			
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if ((httpClient instanceof AndroidHttpClient)) {
				((AndroidHttpClient) httpClient).close();
			}
		}
		// Reached after a caught protocol or IO error or a missing entity, so those cases also
		// give null; an invalid url makes the HttpGet constructor throw before the try block.
		return bitmap;
	}

	/**
	 * 使用android-async-http发送请求，获取网络图片
	 */
	public void forAsyncHttpClient(Context context, String url,
			final OnResponseListener listener) {
		asyncHttpClient.get(context, url, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				// A failed request passes its body as text, or null when there is no body; the
				// listener must not be null.
				listener.onFailure(responseBody == null ? null : new String(responseBody));
				log.i(error.toString());
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				Bitmap bitmap = null;
				// Only a 200 reaches the listener; other success codes end silently, and a body
				// that is not an image arrives as a null bitmap.
				if (statusCode == 200) {
					bitmap = BitmapFactory
							.decodeByteArray(responseBody, 0, responseBody.length);
					listener.onSuccess(bitmap);
				}
			}
		});
	}

	public interface OnResponseListener {
		public void onSuccess(Object o);

		public void onFailure(String str);
	}
}
