/*
 * Static helpers that inspect the device for the plugin. A root check combines three probes; the
 * MAC lookup tries several sources in a fixed order and may switch Wi-Fi on briefly. Phone
 * identifiers come back as an empty string instead of null. Permission checks treat any release
 * before API 23 as already granted. Error reports are appended to a JSON array in shared
 * preferences, through the context that PluginContext holds. Only getMacAddress chains other
 * members together; the rest work on their own.
 */
package com.brinetec.android.plugin.device;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brinetec.android.plugin.PluginContext;
import com.brinetec.android.plugin.pub.PayConstants;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备工具类
 */
public class DeviceUtils {
	/**
	 * 判断设备是否被Root
	 */
	public static boolean isDeviceRooted() {
		// Evaluated left to right with short-circuiting, so the su command is only run when
		// neither the build tags nor the Superuser.apk file already indicate root.
		return hasTestKeys() || hasSuperuserApk() || hasSuBinary();
	}
	
	/**
	 * 编译软件的编译类型是否为测试版本
	 */
	private static boolean hasTestKeys() {
		// The null check keeps a missing tag string from throwing; any tag value that contains
		// "test-keys" counts as a match.
		String buildTags = android.os.Build.TAGS;
		return buildTags != null && buildTags.contains("test-keys");
	}
	
	/**
	 * 查找superuser.apk是否存在
	 */
	private static boolean hasSuperuserApk() {
		// Only this one fixed system path is checked; any exception from the file check is printed
		// and treated as not found.
		try {
			return new File("/system/app/Superuser.apk").exists();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 检查su命令是否可用
	 */
	private static boolean hasSuBinary() {
		// Only a non-null, non-empty command result counts as su being available; an empty
		// result counts as not found.
		return hasOutput(new CommandRunner().runCommand(CommandRunner.RootCheck.check_su_binary));
	}

	/**
	 * A null list and an empty list both count as no output.
	 */
	private static boolean hasOutput(List<?> output) {
		return output != null && !output.isEmpty();
	}
	
	/**
	 * 判断sdcard是否存在
	 */
	public static boolean isSdCardMounted() {
		// Only the fully mounted state counts; read-only or any other state returns false.
		String sdCardStatus = Environment.getExternalStorageState();
		if (!sdCardStatus.equals(Environment.MEDIA_MOUNTED)) {
			return false;
		}
		return true;
	}
	
	/**
	 * 获取设备的mac地址
	 */
	public static String getMacAddress(Context context) {
		// Sources are tried in order: the wlan0 interface, the interface that owns the first
		// non-loopback IPv4 address, then the Wi-Fi connection info. Only if all three give null
		// is Wi-Fi switched on and the connection info polled up to 10 times, the first at once
		// and then every 100 ms, so the thread sleeps at most about 900 ms. The result can still
		// be null.
		String macAddress = null;
		macAddress = getWlan0MacAddress();
		if (macAddress != null) {
			return macAddress;
		}
		macAddress = getMacByInetAddress();
		if (macAddress != null) {
			return macAddress;
		}
		macAddress = getWifiMacAddress(context);
		if (macAddress != null) {
			return macAddress;
		}
		// enableWifi returns true only when it actually turned Wi-Fi on, so disableWifi below
		// restores an earlier off state and never turns off Wi-Fi that was already on or enabling.
		boolean wifiDisabled = enableWifi(context);
		for (int i = 0; i < 10; i++) {
			if (i != 0) {
				try {
					// An interrupt is printed and polling simply continues with the next attempt.
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			macAddress = getWifiMacAddress(context);
			if (macAddress != null) {
				break;
			}
		}
		if (wifiDisabled) {
			disableWifi(context);
		}
		return macAddress;
	}
	
	/**
	 * 获取wifi的mac地址
	 */
	private static String getWifiMacAddress(Context context) {
		String macAddress = null;
		WifiManager wifiMgr = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifiMgr.getConnectionInfo();
		if (null != info) {
			if (info.getMacAddress() != null) {
				// This fixed all-zero-style value is treated exactly like a missing address, so
				// getMacAddress moves on to its next source.
				if ("02:00:00:00:00:00".equals(info.getMacAddress().trim())) {
					macAddress = null;
				} else {
					macAddress = info.getMacAddress().trim();
				}
			} else {
				macAddress = null;
			}
		} else {
			macAddress = null;
		}
		return macAddress;
	}

	/**
	 * 通过本地ip地址获取mac地址
	 */
	private static String getMacByInetAddress() {
		// Any failure, such as no IPv4 address being found or the interface reporting no hardware
		// address, raises an exception that is swallowed and yields null.
		try {
			InetAddress addr = getLocalInetAddress();
			byte[] mac = NetworkInterface.getByInetAddress(addr)
					.getHardwareAddress();
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < mac.length; i++) {
				if (i != 0) {
					buf.append(':');
				}
				// Masking with 0xFF turns a signed byte into 0..255. A single hex digit gets a
				// leading zero, because 0 + str concatenates the character "0". For bytes 10 and
				// -1 this gives "0a:ff", which is upper-cased below to "0A:FF".
				String str = Integer.toHexString(mac[i] & 0xFF);
				buf.append(str.length() == 1 ? 0 + str : str);
			}
			return buf.toString().toUpperCase();
		} catch (Exception e) {
		}
		return null;
	}
	
	/**
	 * 获取wlan接口的mac地址
	 */
	private static String getWlan0MacAddress() {
		// Returns null when no interface named wlan0 exists, when it has no hardware address, or
		// on any exception.
		String result = null;
		try {
			List<NetworkInterface> all = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				if (nif.getName().equalsIgnoreCase("wlan0")) {
					byte[] macBytes = nif.getHardwareAddress();
					if (macBytes == null) {
						break;
					}
					StringBuilder res1 = new StringBuilder();
					for (byte b : macBytes) {
						// With a Byte argument %02X prints the unsigned value, so -1 becomes "FF".
						// Each byte adds a trailing colon and the last one is trimmed below, so
						// {0x1A, -1} gives "1A:FF".
						res1.append(String.format("%02X:", b));
					}
					if (res1.length() > 0) {
						res1.deleteCharAt(res1.length() - 1);
					}
					result = res1.toString();
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 获取设备的ip地址
	 */
	private static InetAddress getLocalInetAddress() {
		// Returns the first address that is not loopback and whose text has no colon, which
		// excludes IPv6 forms. Rejected addresses reset ip to null, so a non-null value after the
		// inner loop means a match. Returns null when nothing matches or enumeration fails.
		InetAddress ip = null;
		try {
			Enumeration<NetworkInterface> en_netInterface = NetworkInterface
					.getNetworkInterfaces();
			while (en_netInterface.hasMoreElements()) {
				NetworkInterface ni = (NetworkInterface) en_netInterface
						.nextElement();
				Enumeration<InetAddress> en_ip = ni.getInetAddresses();
				while (en_ip.hasMoreElements()) {
					ip = en_ip.nextElement();
					if (!ip.isLoopbackAddress()) {
						if (ip.getHostAddress().indexOf(":") == -1)
							break;
						else
							ip = null;
					} else {
						ip = null;
					}
				}

				if (ip != null) {
					break;
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return ip;
	}
	
	/**
	 * 激活wifi
	 * @return 是否由本方法打开了wifi
	 */
	private static boolean enableWifi(Context context) {
		// Returns false without touching Wi-Fi when it is already enabled or enabling; otherwise
		// it requests enabling and returns true.
		boolean result = true;
		WifiManager wifiMgr = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		if (wifiMgr.getWifiState() == WifiManager.WIFI_STATE_ENABLED
				|| wifiMgr.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
			result = false;
		} else {
			wifiMgr.setWifiEnabled(true);
		}
		return result;
	}
	
	/**
	 * 禁用wifi
	 */
	private static void disableWifi(Context context) {
		// Its only caller is getMacAddress, and only after enableWifi reported that it switched
		// Wi-Fi on.
		WifiManager wifiMgr = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		wifiMgr.setWifiEnabled(false);
	}
	
	/**
	 * 获取设备卡的IMEI
	 */
	public static String getDeviceId2(Context context) {
		// Without READ_PHONE_STATE the TelephonyManager is never queried. A missing permission, a
		// null id or an empty id all give "", so callers never receive null.
		String deviceId = null;
		if (DeviceUtils.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tm.getDeviceId();
		}
		if(TextUtils.isEmpty(deviceId)){
			return "";
		}
		return deviceId;
	}

	/*
	 * 获取用户手机卡的IMSI
	 */
	public static String getSubscriberId2(Context context) {
		// Follows the same rule as getDeviceId2: the subscriber id is read only with
		// READ_PHONE_STATE, and null or empty becomes "".
		String subscriberId = null;
		if (DeviceUtils.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			subscriberId = tm.getSubscriberId();
		}
		if(TextUtils.isEmpty(subscriberId)){
			return "";
		}
		return subscriberId;
	}

	/**
	 * 判断是否有权限
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
		// Every permission must pass. The first missing one returns false, and an empty argument
		// list returns true.
		for (String permission : permissions) {
			if (!hasPermission(context, permission)) {
				return false;
			}
		}
		return true;
	}

	public static boolean hasPermission(Context context, String permission) {
		// Before API 23 (M) permissions are granted at install time, so the check short-circuits
		// to true there.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
				|| ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
		// Below M nothing is requested. Only permissions not yet granted are collected, and the
		// system request is made only if at least one is missing. The answer arrives in the
		// activity's permission result callback carrying requestCode.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			List<String> list = null;
			for (String permission : permissions) {
				if (!hasPermission(activity, permission)) {
					if (list == null) {
						list = new ArrayList<>();
						list.add(permission);
					} else {
						list.add(permission);
					}
				}
			}
			if (list != null && list.size() > 0) {
				activity.requestPermissions(list.toArray(new String[list.size()]), requestCode);
			}
		}
	}

	/**
	 * 判断当前是否为主线程
	 */
	public static boolean isMainThread() {
		// On a thread without a Looper, myLooper returns null, so this returns false.
		return Looper.getMainLooper() == Looper.myLooper();
	}

	/**
	 * 报告出错信息
	 */
	public static void reportError(String errCode, String errMsg) {
		// Stores the entry without a throwable, so nothing is logged through Logger and no
		// errDetail field is written.
		saveErrorLog(errCode, errMsg, null);
	}

	/**
	 * 错误信息保存到本地
	 */
	public static void saveErrorLog(String errCode, String errMsg, Throwable e) {
		// Appends one entry to the JSON array stored under "ErrorInfo" in the preferences file
		// named by PayConstants.getSpName(). The stored text is read, parsed, extended and written
		// back whole, so the array grows with every call. If the stored text is not a valid JSON
		// array, the JSONException is printed and the new entry is not saved.
		if (null != e) {
			Logger.error(DeviceUtils.getStackTraceString(e));
		}
		try {
			JSONObject jso = new JSONObject();
			// org.json's put removes the mapping for a null value, so a null errCode or errMsg
			// leaves that key out of the entry.
			jso.put("errCode", errCode);
			jso.put("errMsg", errMsg);
			// The English locale keeps the digits ASCII whatever the device locale; the time is in
			// the device's default time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			String timestamp = sdf.format(new Date());
			jso.put("errTime", timestamp);
			if (null != e) {
				jso.put("errDetail", e.getMessage());
			}
			String colStr = ResourceUtil.getPreference(PluginContext.getContext(),
					PayConstants.getSpName(), "ErrorInfo", null);
			JSONArray jsa = new JSONArray();
			if (null != colStr) {
				jsa = new JSONArray(colStr);
			}
			jsa.put(jso);
			ResourceUtil.putPreference(PluginContext.getContext(), PayConstants.getSpName(),
					"ErrorInfo", jsa.toString());
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Returns null for null input. Otherwise the throwable's trace is printed, then each cause
	 * along getCause() is printed in turn into the same writer, and the collected text is
	 * returned.
	 */
	public static String getStackTraceString(Throwable tr) {
		String retVal = null;
		if (tr != null) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			tr.printStackTrace(pw);
			Throwable t = tr.getCause();
			while (t != null) {
				t.printStackTrace(pw);
				t = t.getCause();
			}
			retVal = sw.toString();
			pw.close();
		}
		return retVal;
	}
}
