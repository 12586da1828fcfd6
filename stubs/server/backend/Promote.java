/*
 * Answers the promotion calls from data.json "promote": template lists are deep copies with their
 * image addresses made absolute, and poster and share links are built from the account's mobile.
 * Material comes ten to a page; a page below 1 gives an empty list. Download counts live only in
 * memory, keyed by material id. The registration page posts to the register call with the sharer
 * as hidden inviter, and its code button calls app_sms.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misara.kadashi.appconfig.AppConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in backend: the Promote tab's calls (poster templates, share links, material) and the
 * registration page that an account's share link opens. Templates and material come from
 * data.json "promote"; pictures are the server's placeholders; downloads are counted per material.
 */
final class Promote extends Area {
	private static final String REG_PAGE = "api.php/user/reg/mobile/";
	private static final int PAGE_SIZE = 10;
	private final Map<String, Integer> downs = new ConcurrentHashMap<>();

	Promote(StubServer server) {
		super(server);
	}

	/** The account's links in its log-in reply: its poster picture and its registration page. */
	static void links(JsonObject login, JsonObject account) {
		String mobile = account.get("mobile").getAsString();
		login.addProperty("sharelink", AppConfig.SERVER_HOST_new + "Upload/sharelink/" + mobile + ".png");
		login.getAsJsonObject("profile").addProperty("invite_reg_url", AppConfig.SERVER_HOST_new + REG_PAGE + mobile);
	}

	@Override
	Object answer(String path, Map<String, String> form) {
		if (path.startsWith(REG_PAGE)) {
			return registrationPage(path.substring(REG_PAGE.length()));
		}
		switch (path) {
		case "api.php/appbg/getBgInfo":
			return StubServer.envelope("1", "", templates("posters"));
		case "api.php/appsbg/index":
			return StubServer.envelope("1", "", templates("reg_posters"));
		case "api.php/appbg/getBgimg": {
			// the template with the account's QR code on it
			JsonObject account = server.byId(StubServer.required(form, "type"));
			return link(AppConfig.SERVER_HOST_new + "Upload/poster/" + StubServer.required(form, "lid") + "_"
					+ account.get("mobile").getAsString() + ".png");
		}
		case "api.php/appsbg/shareLink": {
			JsonObject account = server.account(StubServer.required(form, "mobile"));
			if (account == null) {
				throw new StubServer.Refusal("用户不存在");
			}
			return link(AppConfig.SERVER_HOST_new + REG_PAGE + account.get("mobile").getAsString());
		}
		case "api.php/materiel/index":
			return StubServer.envelope("1", "", materiel(Integer.parseInt(StubServer.required(form, "page"))));
		case "api.php/materiel/increase_download": {
			String id = StubServer.required(form, "id");
			material(id);
			JsonObject count = new JsonObject();
			count.addProperty("downs", String.valueOf(downs.merge(id, 1, Integer::sum)));
			return StubServer.envelope("1", "", count);
		}
		default:
			return null;
		}
	}

	private JsonArray templates(String key) {
		JsonArray list = server.data.getAsJsonObject("promote").getAsJsonArray(key).deepCopy();
		for (JsonElement t : list) {
			absolute(t.getAsJsonObject(), "img_url");
		}
		return list;
	}

	private static JsonObject link(String sharelink) {
		JsonObject data = new JsonObject();
		data.addProperty("sharelink", sharelink);
		return StubServer.envelope("1", "", data);
	}

	private JsonArray materiel(int page) {
		JsonArray all = server.data.getAsJsonObject("promote").getAsJsonArray("materiel");
		JsonArray list = new JsonArray();
		for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
			JsonObject m = all.get(i).getAsJsonObject().deepCopy();
			m.addProperty("downs", String.valueOf(downs.getOrDefault(m.get("id").getAsString(), 0)));
			for (JsonElement img : m.getAsJsonArray("imgs")) {
				absolute(img.getAsJsonObject(), "url");
				absolute(img.getAsJsonObject(), "thumb_url");
			}
			list.add(m);
		}
		return list;
	}

	private JsonObject material(String id) {
		for (JsonElement m : server.data.getAsJsonObject("promote").getAsJsonArray("materiel")) {
			if (m.getAsJsonObject().get("id").getAsString().equals(id)) {
				return m.getAsJsonObject();
			}
		}
		throw new StubServer.Refusal("没有此物料");
	}

	private static void absolute(JsonObject o, String key) {
		o.addProperty(key, StubServer.url(o.get(key).getAsString()));
	}

	/** The page of a share link: sign-up with the SMS code, the sharing account as inviter. */
	private String registrationPage(String mobile) {
		if (server.account(mobile) == null) {
			throw new StubServer.Refusal("用户不存在");
		}
		String host = AppConfig.SERVER_HOST_new;
		return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>注册</title></head><body>"
				+ "<h3>" + mobile + " 邀请您注册</h3>"
				+ "<form method=\"post\" action=\"" + host + "api.php/user/register\">"
				+ "<input type=\"hidden\" name=\"inviter\" value=\"" + mobile + "\">"
				+ "<p><input name=\"invite_mobile\" id=\"m\" placeholder=\"手机号\"></p>"
				+ "<p><input name=\"code\" placeholder=\"短信验证码\"> <button type=\"button\" onclick=\"fetch('" + host
				+ "api.php/user/app_sms',{method:'POST',headers:{'Content-Type':'application/x-www-form-urlencoded'},"
				+ "body:'type=register&mobile='+document.getElementById('m').value})\">获取验证码</button></p>"
				+ "<p><input type=\"password\" name=\"password\" placeholder=\"密码\"></p>"
				+ "<p><button type=\"submit\">注册</button></p></form></body></html>";
	}
}
