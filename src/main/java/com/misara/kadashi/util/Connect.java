package com.misara.kadashi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.misara.kadashi.info.*;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's link to its backend. A request posts the fields of its bean as a form (a File field
 * as a multipart part) and the reply is one envelope,
 * {"result":{"status":"1","msg":...},"data":...}: status "1" hands the reply, read as the type
 * that the request code's callers expect, to onSuccess; any other status hands result.msg to
 * onFailure, and so does a network error its text. Both run on the main thread.
 */
public class Connect {
	private static Connect instance;
	/**
	 * Each request runs in its own context below the client's shared one (which keeps the
	 * cookies): in one shared context, parallel requests read each other's connection.
	 */
	private final AsyncHttpClient client = new AsyncHttpClient() {
		@Override
		protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext shared, HttpUriRequest request,
				String contentType, ResponseHandlerInterface handler, Context context) {
			return super.sendRequest(client, new BasicHttpContext(shared), request, contentType, handler, context);
		}
	};
	private final Gson gson = new Gson();
	/** The handlers whose replies are on their way, kept until they are handled. */
	private final Set<AsyncHttpResponseHandler> pending = Collections.synchronizedSet(new HashSet<AsyncHttpResponseHandler>());

	/**
	 * Synchronized so that concurrent first calls share one client and its cookie context.
	 */
	public static synchronized Connect getInstance() {
		if (instance == null) {
			instance = new Connect();
		}
		return instance;
	}

	/**
	 * Posts the non-null fields of param's bean to param's URL; the listener hears the outcome as
	 * the class describes.
	 */
	public void httpUtil(final RequestParam param, final OnResponseListener listener) {
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				JsonObject reply;
				try {
					// A reply that is not a JSON object, such as plain text or an array, goes to
					// onFailure with the parser's message.
					reply = JsonParser.parseString(content).getAsJsonObject();
				} catch (RuntimeException e) {
					// Concatenation turns a null message into the text "null" instead of passing
					// null.
					listener.onFailure("" + e.getMessage());
					return;
				}
				// A missing result field gives null here, which is treated below as failure.
				ResultInfo result = gson.fromJson(reply.get("result"), ResultInfo.class);
				// Anything but the text "1", a missing status included, is a failure.
				if (result != null && "1".equals(result.getStatus())) {
					listener.onSuccess(read(param.getRequestCode(), reply));
				} else {
					listener.onFailure(result == null ? null : result.getMsg());
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				// Some throwables carry no message; toString then at least names the class.
				listener.onFailure(error.getMessage() != null ? error.getMessage() : error.toString());
			}

			@Override
			public void onFinish() {
				// Runs after success and failure alike, so every handler leaves pending once its
				// reply is handled.
				pending.remove(this);
			}
		};
		// the client's reply messages reach the handler through a weak reference only
		pending.add(handler);
		// The handler is added before posting so that it is held before any reply can arrive.
		client.post(param.getContext(), param.getUrl(), toParams(param.getBean()), handler);
	}

	/**
	 * The reply as the type that the callers of this request code cast it to: the whole envelope
	 * for the wrapper types (read through getData()), its data for the unwrapped ones, its result
	 * for code 59; the whole reply as text for the codes whose callers do not read it.
	 */
	private Object read(int requestCode, JsonObject reply) {
		JsonElement data = reply.get("data");
		// Each case must return the type that its code's callers cast to. A mismatch shows up as a
		// ClassCastException in the listener, not here.
		switch (requestCode) {
		case 2:
		case 27:
		case 256:
			return gson.fromJson(reply, LoginInfo_old.class);
		case 22:
			return gson.fromJson(reply, Shenji_all_Info.class);
		case 23:
			return gson.fromJson(data, ResultUrl.class);
		case 24:
			return gson.fromJson(data, RateData.class);
		case 25:
			// Null or JSON-null data gives null instead of a NullPointerException from getList().
			return data == null || data.isJsonNull() ? null : gson.fromJson(data, LowerMerchantData.class).getList();
		case 36:
			return gson.fromJson(data, ContentData.class);
		case 39:
			return gson.fromJson(reply, ADInfo.class).getData();
		case 59:
			// Code 59 callers get the result object, with status and msg, rather than data.
			return gson.fromJson(reply.get("result"), ResultInfo.class);
		case 162:
			return list(data, PushMessage.class);
		case 212:
		case 844:
			return gson.fromJson(reply, zhifubaodownInfo.class);
		case 322:
			return gson.fromJson(reply, Shengji_old.class);
		case 504:
			return gson.fromJson(reply, Fenrun_tixiandel_msg_Info.class);
		case 507:
			return gson.fromJson(reply, Get_messagedengjixin_Info.class);
		case 600:
			return gson.fromJson(reply, Get_qianbaomessage_Info.class);
		case 701:
			return gson.fromJson(reply, Get_yuangongZT_Info.class);
		case 721:
			return gson.fromJson(data, Token_infoData.class);
		case 771:
			return gson.fromJson(reply, Get_zhangyumessage_Info.class);
		case 841:
			return gson.fromJson(reply, Get_mendianmessage_Info.class);
		case 842:
			return gson.fromJson(reply, zhifubaodownInfo_two.class);
		case 843:
			return gson.fromJson(reply, ADInfo_two.class);
		case 845:
			return gson.fromJson(reply, Get_zidong_xuyao_Info.class);
		case 846:
			return gson.fromJson(reply, XinwenyuanInfo.class);
		case 853:
			return gson.fromJson(reply, Tongdao_msg_Info.class);
		case 855:
			return list(data, ShenfenDataInfo.class);
		case 856:
			return list(data, ShiquDataInfo.class);
		case 857:
			return gson.fromJson(reply, Bank_listInfo.class).getData();
		case 858:
			return gson.fromJson(reply, Zhihang_listInfo.class).getData();
		case 860:
			return gson.fromJson(reply, Get_is_bang_Info.class);
		case 861:
			return gson.fromJson(data, ZhihangData_downInfo.class);
		case 862:
			return gson.fromJson(reply, Save_xinyonInfo.class);
		case 863:
			return gson.fromJson(reply, Xinyonlist_msg_Info.class);
		case 865:
			return gson.fromJson(reply, Get_is_haszhangdan_Info.class);
		case 871:
			return gson.fromJson(reply, KuaijiezhifubaodownInfo.class);
		case 873:
			return list(data, BankData_binInfo.class);
		case 878:
			return gson.fromJson(reply, Getsdk_old.class);
		case 881:
			return gson.fromJson(reply, Get_qianbaosk_Info.class);
		case 882:
			return gson.fromJson(reply, Get_qianbaofr_Info.class);
		case 884:
			return gson.fromJson(reply, TypeInfo_two.class);
		case 885:
		case 887:
			return gson.fromJson(reply, TypeInfo_erweima.class);
		case 886:
			return gson.fromJson(reply, TypeInfo_erweima_img.class);
		case 888:
			return gson.fromJson(reply, TypeInfo_erweima_img_x.class);
		case 891:
			return gson.fromJson(reply, Xinwen_lei_Info.class);
		case 896:
			return gson.fromJson(data, GetInfoResultData.class);
		case 897:
			return gson.fromJson(reply, ZywaResult.class);
		case 951:
			return list(data, Getmesg_yuangong_list_Info.class);
		case 961:
			return list(data, Shanghumsg_ListInfo.class);
		case 1201:
			return list(data, FenrunMessage.class);
		case 1202:
			return list(data, Zhangdan_twoMessage.class);
		case 1203:
			return gson.fromJson(data, Getqb_yuetwo_Info.class);
		case 1205:
			return list(data, Fenxiao_ListInfo.class);
		case 1206:
			return list(data, Get_dj_list_payeInfo.class);
		case 1207:
			return data == null || data.isJsonNull() ? null : gson.fromJson(data, OrderListData.class).getList();
		case 1208:
			return list(data, Shangchengmsg_ListInfo.class);
		case 1210:
			return list(data, Zdmsg_ListInfo.class);
		case 1212:
			return list(data, Fenrunmsg_ListInfo.class);
		case 1213:
			return list(data, Shoukuanmsg_ListInfo.class);
		// Unlisted codes get the raw reply JSON as a String, so a new code whose callers cast to a
		// bean needs its own case.
		default:
			return reply.toString();
		}
	}

	/** A JSON array as an ArrayList of the element type; null stays null. */
	private <T> ArrayList<T> list(JsonElement data, Class<T> type) {
		// The parameterized type keeps T at run time; with a plain ArrayList, Gson would build
		// maps instead of T objects.
		return gson.fromJson(data, TypeToken.getParameterized(ArrayList.class, type).getType());
	}

	/**
	 * Takes every instance field of bean and its superclasses, keyed by field name. Null fields
	 * are left out, and a null bean gives empty params.
	 */
	private static RequestParams toParams(Object bean) {
		RequestParams params = new RequestParams();
		for (Class<?> c = bean == null ? Object.class : bean.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				// Static fields are not request data, and neither are synthetic ones such as an
				// inner class's reference to its outer object.
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
					continue;
				}
				// Bean fields are private; without this, get throws IllegalAccessException.
				field.setAccessible(true);
				try {
					Object value = field.get(bean);
					if (value instanceof File) {
						params.put(field.getName(), (File) value);
					} else if (value != null) {
						// Other values go as String.valueOf text, e.g. Integer 3 as "3".
						params.put(field.getName(), String.valueOf(value));
					}
				} catch (Exception e) {
					// A field that cannot be read fails the request instead of being dropped
					// quietly.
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
			// Creates a new temp file on each call; nothing here deletes it, so the caller owns
			// it.
			File file = File.createTempFile("vedio", ".mp4");
			// This is blocking I/O: on the main thread Android throws
			// NetworkOnMainThreadException, which the catch turns into null.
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

	/**
	 * Takes the same callbacks as GetImageFromNetwork's, so one listener type serves both requests
	 * and getBitmap.
	 */
	public interface OnResponseListener extends GetImageFromNetwork.OnResponseListener {
	}
}
