/*
 * Holds the settings for an HTTP call and runs it with Apache HttpClient, returning the body as a
 * string when the status is 200 and null otherwise. execute chooses POST when method equals "post"
 * ignoring case and GET for any other value; only POST adds the Cookie header and form-encoded
 * params. Each call builds a fresh client, but the cookie store stays on the instance and is
 * reused, so successive calls on one object share cookies. After each response, a JSESSIONID
 * cookie whose domain appears in the url is copied into sessionId and AppConfig2, and
 * syncSessionCookie can push it into the WebView cookie manager.
 */
package com.brinetec.android.plugin.net;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.File;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpRequest {

	public static final String METHOD_POST = "post";
	public static final String METHOD_GET = "get";
	public static final String METHOD_UPLOAD = "upload";
	
	private String url;
	private String method = METHOD_POST;
	private String sessionId;
	private String userAgent;
	private String cookie;
	private String charset = "UTF-8";
	private CookieStore cookieStore;
	/**
	 * Both timeouts are in seconds and are multiplied by 1000 when the client is built, e.g. 10
	 * becomes 10000 ms.
	 */
	private int connectTimeout = 10;
	private int socketTimeout = 120;
	private List<NameValuePair> params;
	private Map<String, File> files;
	/**
	 * Updated only once a response arrives, so a call that throws leaves the previous code in
	 * place.
	 */
	private int statusCode;
	
	public HttpRequest() {
		
	}
	
	public HttpRequest(String url) {
		this.url = url;
	}
	
	/**
	 * 执行请求
	 * */
	public String execute() throws Exception {
		// METHOD_UPLOAD and any unrecognised method are sent as GET.
		return METHOD_POST.equalsIgnoreCase(method) ? executePost() : executeGet();
	}
	
	/**
	 * Post请求
	 * */
	public String executePost() throws Exception {
		HttpPost request = new HttpPost(url);
		// The manual Cookie header is added only to POST requests; GET relies on the cookie store
		// alone.
		if (cookie != null) {
			request.setHeader("Cookie", cookie);
		}
		
		// Post请求参数
		if (params != null) {
			// Params are form-encoded in charset, and an unknown charset name throws here before
			// any request is sent.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, charset);
			request.setEntity(entity);
		}
		
		return doRequest(request);
	}
	
	/**
	 * Get请求
	 */
	public String executeGet() throws Exception {
		HttpGet request = new HttpGet(url);
		return doRequest(request);
	}
	
	public void syncSessionCookie(Context context) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		// CookieSyncManager.createInstance must come before getInstance; sync then flushes the
		// JSESSIONID cookie set for url.
		cookieManager.setCookie(url, "JSESSIONID=" + sessionId);
		CookieSyncManager.getInstance().sync();		
	}

	private String doRequest(HttpUriRequest request) throws Exception {
		DefaultHttpClient httpClient = createHttpClient();
		
		// 设置cookie
		if (cookieStore != null) {
			httpClient.setCookieStore(cookieStore);
		}
		
		HttpResponse response = httpClient.execute(request);
		// Storing the client's store back on the instance means cookies set by this response are
		// sent on the next call.
		cookieStore = httpClient.getCookieStore();
		List<Cookie> cookies = null;
		// 同步Session
		if (cookieStore != null) {
			cookies = cookieStore.getCookies();
			
			if (!cookies.isEmpty()) {
				for (Cookie c : cookies) {
					if ("JSESSIONID".equalsIgnoreCase(c.getName())) {
						// The domain check is a substring test on the whole url, and the first
						// matching JSESSIONID wins.
						if (url.contains(c.getDomain())) {
							sessionId = c.getValue();
							com.brinetec.android.plugin.pub.AppConfig2.setSessionId(sessionId);
							break;
						}
					}
				}
			}
		}
		
		statusCode = response.getStatusLine().getStatusCode();
		// Any status other than 200, such as 204 or 404, returns null, and the body is not read.
		return statusCode == 200 ? EntityUtils.toString(response.getEntity()) : null;
	}

	private DefaultHttpClient createHttpClient() throws Exception {
		KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
		trustStore.load(null, null);

		BasicHttpParams httpParams = new BasicHttpParams();
		// 设置连接超时
		HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeout * 1000);
		// 设置传输超时
		HttpConnectionParams.setSoTimeout(httpParams, socketTimeout * 1000);
		// Socket buffer of 8192 bytes.
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);

		// 设置重定向为true
		HttpClientParams.setRedirecting(httpParams, true);

		// 设置user-agent
		if (userAgent != null) {
			HttpProtocolParams.setUserAgent(httpParams, userAgent);
		}

		// 设置协议版本
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		// 设置编码
		HttpProtocolParams.setContentCharset(httpParams, charset);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// http uses plain sockets on port 80 and https uses the default SSL socket factory on port
		// 443.
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https",
				SSLSocketFactory.getSocketFactory(), 443));

		ClientConnectionManager clientConnManager = new ThreadSafeClientConnManager(
				httpParams, schemeRegistry);
		// A new connection manager and client are made for every request, so no connection is
		// reused between calls.
		DefaultHttpClient httpClient = new DefaultHttpClient(clientConnManager, httpParams);
		return httpClient;
	}

	public String getUrl() {
		return url;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public CookieStore getCookieStore() {
		return cookieStore;
	}

	public void setCookieStore(CookieStore cookieStore) {
		this.cookieStore = cookieStore;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public int getSocketTimeout() {
		return socketTimeout;
	}

	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
	}

	public List<NameValuePair> getParams() {
		return params;
	}

	public void setParams(List<NameValuePair> params) {
		this.params = params;
	}

	public Map<String, File> getFiles() {
		return files;
	}

	public void setFiles(Map<String, File> files) {
		this.files = files;
	}

	public int getStatusCode2() {
		return statusCode;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getCookie() {
		return cookie;
	}

	public void setCookie2(String cookie) {
		this.cookie = cookie;
	}

}
