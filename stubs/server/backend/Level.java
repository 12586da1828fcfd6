package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in backend: the Level tab's calls (levels, upgrades). A level rises only for a paid
 * upgrade order (applied by check_upgrade) or for enough referrals (upgradeNew): accounts whose
 * inviter is this account's mobile, against the thresholds in data.json "level".
 */
final class Level extends Area {
	Level(StubServer server) {
		super(server);
	}

	@Override
	Object answer(String path, Map<String, String> form) {
		switch (path) {
		case "api.php/user/gradeList":
			return StubServer.envelope("1", "", grades());
		case "api.php/user/recommen": {
			JsonObject progress = new JsonObject();
			progress(server, server.byId(StubServer.required(form, "type")), progress);
			return StubServer.envelope("1", "", progress);
		}
		case "api.php/user/check_upgrade": {
			JsonObject check = new JsonObject();
			check.addProperty("is_upgrade", applyPaid(server.byId(StubServer.required(form, "type"))) ? "1" : "0");
			return StubServer.envelope("1", "", check);
		}
		case "api.php/user/upgradeNew":
			return upgrade(server.byId(StubServer.required(form, "usid")), Integer.parseInt(StubServer.required(form, "toid")));
		case "api.php/order/qrcode": {
			if (!form.containsKey("toid")) {
				return null; // not a level purchase
			}
			server.byId(StubServer.required(form, "paid"));
			JsonObject order = server.addOrder(form.get("paid"), StubServer.required(form, "money"), "upgrade", form.get("pay_type"));
			order.addProperty("toid", StubServer.required(form, "toid"));
			JsonObject code = new JsonObject();
			code.add("code_url", order.get("code_url"));
			code.add("pay_type", order.get("pay_type"));
			return StubServer.envelope("1", "", code);
		}
		default:
			return null;
		}
	}

	/** Writes the account's referrals (recommended) and those still missing for the next level (recommended1). */
	static void progress(StubServer server, JsonObject account, JsonObject into) {
		int referrals = referrals(server, account);
		JsonElement need = thresholds(server).get(String.valueOf(account.get("level").getAsInt() + 1));
		into.addProperty("recommended", String.valueOf(referrals));
		into.addProperty("recommended1", String.valueOf(need == null ? 0 : Math.max(0, need.getAsInt() - referrals)));
	}

	/** The accounts that signed up with this one as their inviter. */
	private static int referrals(StubServer server, JsonObject account) {
		return Records.merchantsOf(server, account.get("mobile").getAsString()).size();
	}

	private static JsonObject thresholds(StubServer server) {
		return server.data.getAsJsonObject("level").getAsJsonObject("referrals");
	}

	/** The level list: each level with the referrals it asks for and its channels' rates. */
	private JsonObject grades() {
		JsonArray list = new JsonArray();
		String max = null;
		for (JsonElement l : server.data.getAsJsonArray("levels")) {
			String id = l.getAsJsonObject().get("level").getAsString();
			JsonObject grade = server.level(id);
			JsonElement need = thresholds(server).get(id);
			grade.addProperty("num", need == null ? "0" : need.getAsString());
			grade.addProperty("num1", need == null ? "0" : need.getAsString());
			grade.addProperty("num2", "0");
			JsonArray payTypes = new JsonArray();
			for (JsonElement c : Records.channels(server)) {
				JsonObject channel = c.getAsJsonObject().deepCopy();
				channel.add("rate", grade.get("own_rate"));
				channel.addProperty("logo", StubServer.url(channel.get("logo").getAsString()));
				payTypes.add(channel);
			}
			grade.add("pay_type", payTypes);
			list.add(grade);
			max = id;
		}
		JsonObject grades = new JsonObject();
		grades.addProperty("max_level", max);
		grades.add("list", list);
		return grades;
	}

	/** Raises the account to what its paid, not yet applied upgrade orders bought; true when it rose. */
	private boolean applyPaid(JsonObject account) {
		int level = account.get("level").getAsInt();
		int to = level;
		for (JsonObject order : server.ordersOf(account.get("id").getAsString(), true)) {
			if (order.get("kind").getAsString().equals("upgrade") && !order.has("applied")) {
				order.addProperty("applied", "1");
				to = Math.max(to, order.get("toid").getAsInt());
			}
		}
		account.addProperty("level", String.valueOf(to));
		return to > level;
	}

	/** Raises the account to level toid when it has the referrals that level asks for. */
	private JsonObject upgrade(JsonObject account, int toid) {
		if (toid <= account.get("level").getAsInt()) {
			throw new StubServer.Refusal("您当前级别高于此级别");
		}
		JsonElement need = thresholds(server).get(String.valueOf(toid));
		int missing = need == null ? -1 : need.getAsInt() - referrals(server, account);
		if (need == null || missing > 0) {
			throw new StubServer.Refusal(need == null ? "此级别需付费升级" : "还差" + missing + "人才能升级");
		}
		account.addProperty("level", String.valueOf(toid));
		return StubServer.envelope("1", "恭喜您升级为" + server.level(String.valueOf(toid)).get("name").getAsString() + "!", null);
	}
}
