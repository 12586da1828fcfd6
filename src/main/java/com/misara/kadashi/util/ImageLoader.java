/*
 * Loads a bitmap for an ImageView by trying MemoryCache, then FileCache, then a direct HTTP
 * download, on a pool of five worker threads. loadImage wraps the url and view in a TaskHandle and
 * a TaskWithResult; the task runs getBitmap on the pool, which posts the bitmap in a Message that
 * the handler sets on the view. Downloaded images go into both caches, so later loads stop
 * earlier. getLocalImage checks only the two caches.
 */
package com.misara.kadashi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	private MemoryCache memoryCache;
	private FileCache fileCache;
	private GetImageFromNetwork getImageFromNetwork;
	private ExecutorService executorService;
	private Context context;
	private static ImageLoader instance;

	private ImageLoader(Context context) {
		this.context = context;
		memoryCache = MemoryCache.getInstance();
		fileCache = FileCache.getInstance();
		getImageFromNetwork = GetImageFromNetwork.getInstance();
		executorService = Executors.newFixedThreadPool(5);
	}

	/**
	 * Only the first call's context is kept; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static ImageLoader getInstance(Context context) {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					synchronized (ImageLoader.class) {
						instance = new ImageLoader(context);
					}
				}
			}
		}
		return instance;
	}

	/**
	 * 异步请求网络图片和获取本地图片
	 */
	public void loadImage(String url, ImageView imageView) {
		
		// The TaskHandle is created here on the caller's thread, so this must run on a thread with
		// a Looper, usually the main thread, which is where the view is later updated.
		executorService.submit(new TaskWithResult(new TaskHandle(url,
				imageView), url));
	}

	/**
	 * 关闭线程池
	 */
	public void showDownSerbvice() {
		// After shutdown the pool rejects new tasks, and since the instance is shared, later
		// loadImage calls throw RejectedExecutionException.
		executorService.shutdown();
	}

	public void getLocalImage(final String url,final ImageView imageView) {
		final Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Bitmap bitmap = (Bitmap) msg.obj;
				imageView.setImageBitmap(bitmap);
			}

		};

		Bitmap bitmap = memoryCache.getBitmapFromCache(url);
		if (bitmap == null) {
			// On a memory miss the file is read on a new thread; if the file is missing too,
			// nothing is posted, the view is left unchanged and no network fetch is made.
			new Thread(new Runnable() {

				@Override
				public void run() {
					Bitmap bitmap = fileCache.getImageFromLocal(url);
					if (bitmap != null) {
						memoryCache.addBitmapToCache(url, bitmap);
						Message message = new Message();
						message.obj = bitmap;
						handler.sendMessage(message);
						
					}
				}
			}).start();
			
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}

	private class TaskHandle extends Handler {
		private String url;
		private ImageView imageView;

		public TaskHandle(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}

		@Override
		public void handleMessage(Message msg) {
			// A view whose tag now names another url is skipped, so a reused view is not given a
			// stale image; an untagged view always takes the result.
			if (imageView.getTag() == null || imageView.getTag().equals(url)) {
				if (msg.obj != null) {
					Bitmap bitmap = (Bitmap) msg.obj;
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}

	private class TaskWithResult implements Callable<String> {
		private String url;
		private TaskHandle handler;

		public TaskWithResult(TaskHandle handler, String url) {
			this.url = url;
			this.handler = handler;
		}

		@Override
		public String call() throws Exception {
			getBitmap(url, handler);
			return url;
		}
	}

	/**
	 * 依次从内存缓存、本地文件、网络获取图片，结果发送给handler
	 */
	public void getBitmap(String url, TaskHandle handler) {
		Message msg = new Message();
		// 从缓存中获取，若命中则返回
		Bitmap bitmap = memoryCache.getBitmapFromCache(url);
		log.i("memory:" + bitmap);
		if (bitmap != null) {
			msg.obj = bitmap;
			handler.sendMessage(msg);
			return;
		}
		// 从文件中获取
		bitmap = fileCache.getImageFromLocal(url);
		log.i("filecache:" + bitmap);
		log.i("url:"+url);
		if (bitmap != null) {
			msg.obj = bitmap;
			handler.sendMessage(msg);
			memoryCache.addBitmapToCache(url, bitmap);
			return;
		}
		// 从网络中获取
		try {
			URL imageUrl = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) imageUrl
					.openConnection();
			connection.setRequestMethod("GET");
			// Waits at most 6000 ms between reads; a non-200 reply or any exception posts nothing,
			// so the view keeps its current image.
			connection.setReadTimeout(6000);
			if (connection.getResponseCode() == 200) {
				InputStream is = connection.getInputStream();
				byte[] array = getByte(is);
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// The first decode reads only the image size; calculateInSampleSize turns that
				// size and the 480 by 800 target into inSampleSize, and the second decode shrinks
				// by that factor, for example 2 gives half the width and half the height.
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(array, 0, array.length, opts);
				opts.inSampleSize = PictureUtil.calculateInSampleSize(opts,
						480, 800);
				opts.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeByteArray(array, 0, array.length,
						opts);
				if (bitmap != null) {
					msg.obj = bitmap;
					handler.sendMessage(msg);
					memoryCache.addBitmapToCache(url, bitmap);
					fileCache.saveBmpToSd(bitmap, url);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将输入流转为byte[]
	 */
	private byte[] getByte(InputStream is) throws Exception {
		// Copies the stream in 1024-byte chunks until read returns -1, then closes it; an empty
		// stream gives an empty array.
		byte buffer[] = new byte[1024];
		int len = 0;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		while ((len = is.read(buffer)) != -1) {
			baos.write(buffer, 0, len);
		}
		baos.close();
		is.close();
		byte result[] = baos.toByteArray();
		return result;
	}

}
