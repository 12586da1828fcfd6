package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misara.kadashi.appconfig.AppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which is not part of this project: a small HTTP server on the
 * address of AppConfig.SERVER_HOST_new (this machine). It keeps accounts and SMS codes in memory,
 * takes its fixed catalogues and the demo account from data.json beside it, and answers every
 * call in the envelope that Connect reads: {"result":{"status":"1"|"0","msg":...},"data":...}.
 * SMS codes are not sent anywhere: {@link #smsCode} reads them as the phone would. The calls of
 * each part of the app are answered by its {@link Area}; the account calls are answered here.
 * Orders are kept here for all of them: payment networks are billing services, so an order stays
 * unpaid until a test's own call, {@link #markPaid}, pays it.
 */
public class StubServer {
	private static StubServer running;
	final JsonObject data;
	final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
	final List<JsonObject> orders = new CopyOnWriteArrayList<>();
	private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
	/** Log-in sessions, as a PHP backend keeps them: cookie PHPSESSID → the account's mobile. */
	private final Map<String, String> sessions = new ConcurrentHashMap<>();
	private final SecureRandom random = new SecureRandom();
	private final List<Area> areas;
	final Records records;
	private final Brinetec brinetec;
	private int nextId = 1000;

	/** Starts the server once per class loader; later calls return the running one. */
	public static synchronized StubServer start() throws IOException {
		if (running == null) {
			running = new StubServer();
		}
		return running;
	}

	private StubServer() throws IOException {
		try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
			data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		for (JsonElement account : data.getAsJsonArray("accounts")) {
			JsonObject a = account.getAsJsonObject();
			JsonObject added = addAccount(a.get("mobile").getAsString(), a.get("password").getAsString());
			a.entrySet().forEach(e -> added.add(e.getKey(), e.getValue()));
		}
		records = new Records(this);
		brinetec = new Brinetec(this);
		areas = Arrays.asList(new Wallet(this), new Collect(this), records, new Promote(this),
				new Level(this), new Me(this), new Verify(this), new Legacy(this), brinetec);
		URI uri = URI.create(AppConfig.SERVER_HOST_new);
		HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The SMS code last sent to this phone for this type ("register" or "findpass"), or null. */
	public String smsCode(String mobile, String type) {
		return smsCodes.get(type + ":" + mobile);
	}

	/**
	 * Keeps a new unpaid order of this account.
	 *
	 * @param kind "collect" for money that a customer pays the merchant, "upgrade" for a level bought
	 */
	public synchronized JsonObject addOrder(String usid, String money, String kind, String payType) {
		JsonObject order = new JsonObject();
		order.addProperty("id", String.valueOf(nextId++));
		order.addProperty("sn", "SN" + System.currentTimeMillis() + order.get("id").getAsString());
		order.addProperty("usid", usid);
		order.addProperty("money", money);
		order.addProperty("kind", kind);
		order.addProperty("pay_type", payType);
		order.addProperty("status", "0");
		order.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
		order.addProperty("code_url", url("pay/order/" + order.get("id").getAsString() + ".html"));
		orders.add(order);
		return order;
	}

	/** A test's own call, standing in for the customer who pays: the order is paid from now on. */
	public JsonObject markPaid(String orderId) {
		for (JsonObject order : orders) {
			if (order.get("id").getAsString().equals(orderId)) {
				order.addProperty("status", "1");
				order.addProperty("paytime", String.valueOf(System.currentTimeMillis() / 1000));
				return order;
			}
		}
		throw new IllegalArgumentException("no order " + orderId);
	}

	/** A test's own call, standing in for the app's publisher: the version that the version check offers from now on. */
	public void publishVersion(int versionCode, boolean forced) {
		JsonObject version = data.getAsJsonObject("me").getAsJsonObject("version");
		version.addProperty("version_code", versionCode);
		version.addProperty("force", forced);
	}

	/** The card-payment plugin's session key that its server read from the last init; null when none came. */
	public String paymentSessionKey() {
		return brinetec.sessionKey;
	}

	/** The orders of this account, oldest first; paid ones only when paidOnly. */
	List<JsonObject> ordersOf(String usid, boolean paidOnly) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject order : orders) {
			if (order.get("usid").getAsString().equals(usid) && (!paidOnly || order.get("status").getAsString().equals("1"))) {
				list.add(order);
			}
		}
		return list;
	}

	/** A path on this server as a full address; a full address stays as it is. */
	static String url(String path) {
		return path.isEmpty() || path.startsWith("http") ? path : AppConfig.SERVER_HOST_new + path;
	}

	/** The account with this mobile, or null. */
	public JsonObject account(String mobile) {
		return accounts.get(mobile);
	}

	/** Adds an account, as a sign-up would; tests use it to have one. */
	public synchronized JsonObject addAccount(String mobile, String password) {
		JsonObject account = new JsonObject();
		account.addProperty("id", String.valueOf(nextId++));
		account.addProperty("mobile", mobile);
		account.addProperty("password", password);
		account.addProperty("name", "");
		// 2: the profile is not complete yet; ocr step 0: real-name verification not started
		account.addProperty("status", "2");
		account.addProperty("ocr_auth_step", "0");
		account.addProperty("level", "1");
		account.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
		accounts.put(mobile, account);
		return account;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		try {
			if (path.matches(".*\\.(png|jpg|jpeg)")) {
				send(exchange, 200, "image/png", Images.png(160, 160, 0x404040 | (path.hashCode() & 0x7F7F7F)));
				return;
			}
			if (path.startsWith("api.php/user/verify/")) {
				send(exchange, 200, "image/png", Images.png(120, 48, 0x90CAF9));
				return;
			}
			if (path.startsWith("api.php/msg/agreement/")) {
				send(exchange, 200, "text/html; charset=utf-8",
						"<html><body><h3>用户注册协议</h3><p>注册即表示同意本平台的服务条款。</p></body></html>".getBytes(StandardCharsets.UTF_8));
				return;
			}
			Map<String, String> form = form(exchange);
			Object reply;
			try {
				reply = answer(path, form);
				for (int i = 0; reply == null && i < areas.size(); i++) {
					reply = areas.get(i).answer(path, form);
				}
			} catch (Refusal r) {
				reply = envelope("0", r.getMessage(), null);
			}
			if (path.equals("api.php/user/logins") && ((JsonObject) reply).has("data")) {
				// the session cookie, which the app's HTTP client sends back on its later calls
				String session = ((JsonObject) reply).getAsJsonObject("data").get("access_token").getAsString();
				sessions.put(session, form.get("mobile"));
				exchange.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + session + "; Path=/");
			}
			if (reply == null) {
				send(exchange, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
			} else if (reply instanceof String) {
				send(exchange, 200, "text/html; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
			} else {
				send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** The reply to one call, or null for a path that the backend does not have. */
	JsonElement answer(String path, Map<String, String> form) {
		switch (path) {
		case "api.php/user/app_sms":
			if (accounts.containsKey(required(form, "mobile"))) {
				throw new Refusal("该手机号已注册");
			}
			return sendSms(form.get("mobile"), "register");
		case "api.php/user/resetpwdsms":
			if (!accounts.containsKey(required(form, "mobile"))) {
				throw new Refusal("该手机号未注册");
			}
			return sendSms(form.get("mobile"), "findpass");
		case "api.php/user/register": {
			String mobile = required(form, "invite_mobile");
			checkCode(mobile, "register", form.get("code"));
			if (accounts.containsKey(mobile)) {
				throw new Refusal("该手机号已注册");
			}
			JsonObject account = addAccount(mobile, required(form, "password"));
			// the registration page of a share link sends the inviter's mobile
			if (form.containsKey("inviter") && accounts.containsKey(form.get("inviter"))) {
				account.addProperty("inviter", form.get("inviter"));
			}
			return envelope("1", "注册成功", null);
		}
		case "api.php/user/resetpwd": {
			String mobile = required(form, "invite_mobile");
			checkCode(mobile, "findpass", form.get("code"));
			JsonObject account = accounts.get(mobile);
			if (account == null) {
				throw new Refusal("该手机号未注册");
			}
			account.addProperty("password", required(form, "password"));
			return envelope("1", "密码重置成功", null);
		}
		case "api.php/user/logins":
			return envelope("1", "登录成功", login(form));
		case "api.php/user/user_check_status": {
			JsonObject account = byId(form.get("usid"));
			JsonObject status = new JsonObject();
			for (String key : new String[] {"status", "ocr_auth_step"}) {
				status.add(key, account.get(key));
			}
			status.addProperty("error_status", "0");
			status.addProperty("check_msg", "");
			status.add("idcard_check_switch", data.getAsJsonObject("login").get("idcard_check_switch"));
			return envelope("1", "", status);
		}
		case "api.php/plateManage/isExistArticle":
			return envelope("1", "", data.get("news"));
		// Any request gets a fresh token here, since no client credentials are read; the
		// face-recognition service refuses a token to credentials it does not know.
		case "oauth/2.0/token": {
			// the face-recognition service's token, for the face match that the Verify area answers
			JsonObject token = new JsonObject();
			token.addProperty("access_token", UUID.randomUUID().toString());
			token.addProperty("expires_in", 2592000);
			return token;
		}
		default:
			return null;
		}
	}

	private JsonObject login(Map<String, String> form) {
		JsonObject account = accounts.get(required(form, "mobile"));
		if (account == null || !account.get("password").getAsString().equals(form.get("password"))) {
			throw new Refusal("手机号或密码错误");
		}
		JsonObject login = data.getAsJsonObject("login").deepCopy();
		login.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
		login.add("ocr_auth_step", account.get("ocr_auth_step"));
		// the profit share that the quick-pay network holds apart from the wallet; none here, as the wallet's
		// yeepay_remain: the wallet's splitter_sum already counts the quick-pay shares
		login.addProperty("splitter_yee", "0.00");
		JsonObject profile = new JsonObject();
		for (Map.Entry<String, JsonElement> e : account.entrySet()) {
			if (!e.getKey().equals("password") && !e.getKey().equals("level") && !e.getKey().equals("ocr_auth_step")) {
				profile.add(e.getKey(), e.getValue());
			}
		}
		profile.add("level", level(account.get("level").getAsString()));
		login.add("profile", profile);
		Promote.links(login, account);
		// the superior agent is the inviter; without one, the investment hotline
		login.add("superiorphone", account.has("inviter") ? account.get("inviter") : login.get("contact"));
		login.addProperty("news_gw_url", AppConfig.SERVER_HOST_new);
		login.addProperty("eqxiu_url", AppConfig.EQXIU_HOST + "s/xiangmu");
		Level.progress(this, account, login);
		return login;
	}

	/** The account of the log-in session whose cookie came with the call; refused without one. */
	JsonObject sessionAccount(Map<String, String> form) {
		String mobile = form.get("PHPSESSID") == null ? null : sessions.get(form.get("PHPSESSID"));
		if (mobile == null) {
			throw new Refusal("请先登录");
		}
		return accounts.get(mobile);
	}

	JsonObject level(String level) {
		for (JsonElement l : data.getAsJsonArray("levels")) {
			if (l.getAsJsonObject().get("level").getAsString().equals(level)) {
				JsonObject copy = l.getAsJsonObject().deepCopy();
				copy.addProperty("head_img", url("level/" + level + ".png"));
				return copy;
			}
		}
		throw new Refusal("没有此等级");
	}

	JsonObject byId(String id) {
		for (JsonObject account : accounts.values()) {
			if (account.get("id").getAsString().equals(id)) {
				return account;
			}
		}
		throw new Refusal("用户不存在");
	}

	private JsonElement sendSms(String mobile, String type) {
		smsCodes.put(type + ":" + mobile, String.format("%06d", random.nextInt(1000000)));
		return envelope("1", "短信已发出", null);
	}

	private void checkCode(String mobile, String type, String code) {
		String sent = smsCodes.get(type + ":" + mobile);
		if (sent == null || !sent.equals(code)) {
			throw new Refusal("验证码错误");
		}
		smsCodes.remove(type + ":" + mobile);
	}

	static String required(Map<String, String> form, String name) {
		String value = form.get(name);
		if (value == null || value.isEmpty()) {
			throw new Refusal("缺少参数 " + name);
		}
		return value;
	}

	static JsonObject envelope(String status, String msg, JsonElement data) {
		JsonObject result = new JsonObject();
		result.addProperty("status", status);
		result.addProperty("msg", msg);
		JsonObject reply = new JsonObject();
		reply.add("result", result);
		if (data != null) {
			reply.add("data", data);
		}
		return reply;
	}

	/**
	 * The form fields of the query and the body: url-encoded, or multipart, where a file's bytes
	 * come as Base64 text under its field's name; and the cookies (as PHP's $_REQUEST).
	 */
	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		byte[] raw = readAll(exchange.getRequestBody());
		if (type != null && type.startsWith("multipart/form-data")) {
			String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
			for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
				int head = part.indexOf("\r\n\r\n");
				Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
				if (name.find()) {
					byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
					form.put(name.group(1), part.substring(0, head).contains("filename=")
							? Base64.getEncoder().encodeToString(value) : new String(value, StandardCharsets.UTF_8));
				}
			}
			raw = new byte[0];
		}
		String body = new String(raw, StandardCharsets.UTF_8);
		String cookies = exchange.getRequestHeaders().getFirst("Cookie");
		for (String part : ((query == null ? "" : query) + "&" + body + (cookies == null ? "" : "&" + cookies.replace("; ", "&"))).split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** A refused call: its message goes back as result.msg. */
	static class Refusal extends RuntimeException {
		Refusal(String message) {
			super(message);
		}
	}
}
