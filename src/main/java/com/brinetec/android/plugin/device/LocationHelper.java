/*
 * Obtains one device position and persists it as latitude and longitude strings in shared
 * preferences. startLocating starts a LooperThread whose looper receives updates from the network
 * and GPS providers, while a second thread polls the last known location as a fallback. The first
 * listener update removes both listeners, stores the fix in the static lastLocation, saves it,
 * posts a JSON result to the caller's Handler and quits the looper. lastLocation and appContext
 * are static, so every instance shares them and getLastLocation returns the latest fix from any
 * helper.
 */
package com.brinetec.android.plugin.device;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brinetec.android.plugin.pub.PayConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationHelper {

	/**
	 * Written from both the fallback thread and the looper thread, and read by getLastLocation
	 * without locking.
	 */
	private static LatLng lastLocation;
	private static Context appContext;
	
	private Looper looper;
	private Handler handler;
	private LocationManager locationManager;
	/**
	 * Set after a listener fix is delivered; locateLastKnown then skips saving its fallback so
	 * that it does not replace that fix.
	 */
	private boolean located;
	/**
	 * Counts fallback polls and is never reset, so later startLocating calls on the same instance
	 * poll only for whatever remains of the 1000.
	 */
	private int attempts;
	private LooperThread locationThread;
	private LocationCallback gpsListener;
	private LocationCallback networkListener;
	
	public LocationHelper(Context context, Handler handler) {
		// Each new instance replaces the shared context that saveLocation writes through.
		appContext = context;
		this.handler = handler;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}
	
	/**
	 * 判断gps是否可用
	 */
	private boolean isGpsEnabled() {
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
	
	/**
	 * 网络是否可用
	 */
	private boolean isNetworkEnabled() {
		return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}
	
	/**
	 * 定位最后的位置
	 */
	private void locateLastKnown() {
		Location lastKnown = null;
		
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		// With enabledOnly true this returns null when no enabled provider fits, and GPS is then
		// used by name.
		String providerName = locationManager.getBestProvider(criteria, true);
		
		if (providerName == null) {
			providerName = LocationManager.GPS_PROVIDER;
		}
		
		// An enabled GPS provider always overrides whatever the criteria picked.
		if (providerName != null && isGpsEnabled()) {
			providerName = LocationManager.GPS_PROVIDER;
		}
		
		// Polls up to 1000 times with a 10 ms sleep, so roughly ten seconds plus call time, until
		// a cached location appears.
		while (lastKnown == null && attempts < 1000) {
			lastKnown = locationManager.getLastKnownLocation(providerName);
			attempts++;
			
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		if (lastKnown != null && !located) {
			lastLocation = new LatLng();
			lastLocation.longitude = lastKnown.getLongitude();
			lastLocation.latitude = lastKnown.getLatitude();
			saveLocation(lastLocation);
		}
	}
	
	/**
	 * 开始监听位置变更
	 */
	public void startListening() {
		// Updates are requested at most every 1000 ms or 1 metre and are delivered on looper, so
		// this must run after LooperThread has set that field, as its run method does.
		if (isNetworkEnabled()) {
			networkListener = new LocationCallback();
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
					1000, 1, networkListener, looper);
		}
		
		if (isGpsEnabled()) {
			gpsListener = new LocationCallback();
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
					1000, 1, gpsListener, looper);
		}
	}
	
	/**
	 * 停止监听位置变更
	 */
	public void stopListening() {
		// Each listener is nulled after removal, so a second call does nothing.
		if (gpsListener != null) {
			locationManager.removeUpdates(gpsListener);
			gpsListener = null;
		}
		
		if (networkListener != null) {
			locationManager.removeUpdates(networkListener);
			networkListener = null;
		}
	}
	
	/**
	 * 开始进行定位，开启定位线程
	 */
	public void startLocating() {
		// The old thread's listeners are removed and its looper is quit before it is dropped.
		if (locationThread != null) {
			stopListening();
			if (looper != null) {
				looper.quit();
			}
			locationThread = null;
		}
		
		// The looper thread and the fallback thread run concurrently; the located flag decides
		// whether the fallback result is saved.
		locationThread = new LooperThread();
		locationThread.start();
		
		new Thread(new Runnable() {
			public void run() {
				locateLastKnown();
			}
		}).start();
	}

	/**
	 * 获取定位最后的位置
	 */
	public static LatLng getLastLocation() {
		return lastLocation;
	}
	
	/**
	 * 保存位置信息
	 */
	public void saveLocation(LatLng location) {
		ResourceUtil.putPreference(appContext,
				PayConstants.getPreferencesName(),
				"brinetecLat",
				"" + location.latitude);
		
		ResourceUtil.putPreference(appContext,
				PayConstants.getPreferencesName(),
				"brinetecLon",
				"" + location.longitude);
	}
	
	/**
	 * 加载位置信息
	 */
	public static LatLng loadLocation(Context context) {
		LatLng location = null;
		
		// Reads with the given context.
		String lat = ResourceUtil.getPreference(context,
				PayConstants.getPreferencesName(),
				"brinetecLat", "0.0");
		
		String lon = ResourceUtil.getPreference(context,
				PayConstants.getPreferencesName(),
				"brinetecLon", "0.0");
		
		// Both reads default to 0.0, so when nothing was saved the result is a location at 0,0
		// rather than null.
		if (lat != null && lon != null) {
			location = new LatLng();
			location.latitude = Double.parseDouble(lat);
			location.longitude = Double.parseDouble(lon);
		}
		
		return location;
	}
	
	private class LocationCallback implements LocationListener {
		@Override
		public void onLocationChanged(Location location) {
			stopListening();
			
			try {
				// locationThread is the thread whose looper delivers this callback, and holding
				// its monitor is required for the notify below.
				synchronized(locationThread) {
					double locLat = location.getLatitude();
					double locLon = location.getLongitude();
					
					lastLocation = new LatLng();
					lastLocation.latitude = locLat;
					lastLocation.longitude = locLon;
					saveLocation(lastLocation);
					
					// 成功
					JSONObject json = new JSONObject();
					json.put("errCode", 0);
					json.put("errMsg", "");
					json.put("lng", locLon);
					json.put("lat", locLat);
					
					Message msg = new Message();
					msg.obj = json;
					// Success and error both use what 0; the receiver tells them apart by errCode
					// in the JSON.
					msg.what = 0;
					if (handler != null) {
						handler.sendMessage(msg);
					}

					// 退出looper
					looper.quit();
					locationThread.notify();
					located = true;
				}
			} catch (Exception e) {
				// 错误
				JSONObject json = new JSONObject();
				try {
					// Any exception in the block above, including a JSONException, ends up here
					// and yields errCode 1 with zero coordinates.
					json.put("errCode", 1);
					json.put("errMsg", "定位出错");
					json.put("lng", 0);
					json.put("lat", 0);
					json.put("adress", "''");
				} catch (JSONException e2) {
					e2.printStackTrace();
				}
				
				Message msg = new Message();
				msg.obj = json;
				msg.what = 0;
				if (handler != null) {
					handler.sendMessage(msg);
				}
				
				e.printStackTrace();
			} 
		}

		@Override
		public void onProviderDisabled(String provider) {
			
		}

		@Override
		public void onProviderEnabled(String provider) {
			
		}

		@Override
		public void onStatusChanged(String provider, int status,
				Bundle extras) {
			
		}
	}
	
	/**
	 * Prepares a looper on this thread, publishes it in the looper field, registers the listeners,
	 * then blocks in loop until looper.quit is called.
	 */
	private class LooperThread extends Thread {
		public void run() {
			Looper.prepare();
			looper = Looper.myLooper();
			startListening();
			Looper.loop();
		}
	}
	
}
