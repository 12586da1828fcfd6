package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in backend: the Me tab's calls (version check, push messages), the developers' LAN push
 * test (setting kadashi.lan), the about page, and the outside H5 pages that the Me tab opens (the
 * eqxiu OEM and project pages, setting kadashi.eqxiu; the wecash loan page, setting kadashi.wecash).
 * Push messages are kept per account; the push list answers the account of the log-in session.
 */
final class Me extends Area {
	private final Map<String, JsonArray> messages = new ConcurrentHashMap<>();

	Me(StubServer server) {
		super(server);
	}

	@Override
	Object answer(String path, Map<String, String> form) {
		JsonObject me = server.data.getAsJsonObject("me");
		switch (path) {
		case "api.php/version/upgrade": {
			JsonObject version = me.getAsJsonObject("version");
			JsonObject update = new JsonObject();
			boolean newer = Integer.parseInt(StubServer.required(form, "version_code")) < version.get("version_code").getAsInt();
			update.addProperty("is_update", !newer ? "0" : version.get("force").getAsBoolean() ? "2" : "1");
			update.add("version_desc", version.get("version_desc"));
			update.addProperty("down_url", StubServer.url(version.get("down_url").getAsString()));
			return StubServer.envelope("1", "", update);
		}
		case "api.php/msg/pushTest": {
			JsonObject account = server.account(StubServer.required(form, "mobile"));
			if (account == null) {
				throw new StubServer.Refusal("用户不存在");
			}
			JsonObject message = new JsonObject();
			message.add("title", me.get("push_test"));
			message.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
			messages.computeIfAbsent(account.get("mobile").getAsString(), m -> new JsonArray()).add(message);
			return StubServer.envelope("1", "推送成功", null);
		}
		case "api.php/msg/pushList": {
			JsonArray list = messages.get(server.sessionAccount(form).get("mobile").getAsString());
			if (list == null) {
				throw new StubServer.Refusal("暂无消息");
			}
			return StubServer.envelope("1", "", list);
		}
		default:
			return me.getAsJsonObject("pages").has(path) ? me.getAsJsonObject("pages").get(path).getAsString() : null;
		}
	}
}
