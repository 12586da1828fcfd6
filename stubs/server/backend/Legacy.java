package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the old host's query-style calls (path "api.php", module and action in the
 * fields m and a), for the screens that nothing reaches. Lower merchants, what they collected and
 * the profit share from them follow the money rules of Records.
 */
final class Legacy extends Area {
	/** Rows of one page of the lower-merchant list. */
	private static final int PAGE = 10;

	Legacy(StubServer server) {
		super(server);
	}

	@Override
	Object answer(String path, Map<String, String> form) {
		if (!path.equals("api.php")) {
			return null;
		}
		JsonObject catalogue = server.data.getAsJsonObject("legacy");
		switch (form.get("m") + "/" + form.get("a")) {
		case "user/regsms":
			return server.answer("api.php/user/app_sms", form);
		case "orderFtf/lists": {
			// the account's orders as the new host gives them, under "list"
			JsonObject reply = (JsonObject) server.records.answer("api.php/orderFtf/lists", form);
			JsonObject orders = new JsonObject();
			orders.add("list", reply.remove("data"));
			reply.add("data", orders);
			return reply;
		}
		case "user/childAccount":
			// the old host knew the user by its session; here lfid names the upper merchant
			return childAccount(server.byId(StubServer.required(form, "lfid")), Integer.parseInt(form.getOrDefault("p", "1")));
		case "setting/getContent": {
			JsonElement text = catalogue.getAsJsonObject("content").get(StubServer.required(form, "skey"));
			if (text == null) {
				throw new StubServer.Refusal("暂无内容");
			}
			JsonObject content = new JsonObject();
			content.add("svalue", text);
			return StubServer.envelope("1", "", content);
		}
		case "levelFee/lists": {
			JsonObject account = server.account(StubServer.required(form, "mobile"));
			if (account == null) {
				throw new StubServer.Refusal("用户不存在");
			}
			JsonArray list = new JsonArray();
			for (JsonElement type : catalogue.getAsJsonArray("rates")) {
				JsonObject rate = type.getAsJsonObject().deepCopy();
				rate.addProperty("fee_rate", Records.rate(server, account).movePointLeft(2).toPlainString());
				list.add(rate);
			}
			JsonObject rates = new JsonObject();
			rates.add("list", list);
			return StubServer.envelope("1", "", rates);
		}
		default:
			return null;
		}
	}

	private JsonObject childAccount(JsonObject upper, int page) {
		List<JsonObject> lower = lower(upper);
		JsonArray list = new JsonArray();
		for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(lower.size(), page * PAGE); i++) {
			JsonObject row = new JsonObject();
			row.add("name", lower.get(i).get("name"));
			row.add("mobile", lower.get(i).get("mobile"));
			row.addProperty("account", Records.text(collected(lower.get(i))));
			row.addProperty("split", Records.text(split(upper, lower.get(i))));
			list.add(row);
		}
		JsonObject data = new JsonObject();
		data.add("list", list);
		return StubServer.envelope("1", "", data);
	}

	/** The accounts that this merchant invited, in the order they signed up. */
	private List<JsonObject> lower(JsonObject upper) {
		List<JsonObject> lower = Records.merchantsOf(server, upper.get("mobile").getAsString());
		lower.sort(Comparator.comparingInt(a -> a.get("id").getAsInt()));
		return lower;
	}

	/** The money that customers paid this merchant. */
	private BigDecimal collected(JsonObject account) {
		return Records.sum(Records.collections(server, account), "money");
	}

	/** The upper merchant's profit share from what a lower one collected. */
	private BigDecimal split(JsonObject upper, JsonObject lower) {
		List<JsonObject> shares = Records.shares(server, upper);
		shares.removeIf(share -> share.getAsJsonObject("merchant") != lower);
		return Records.sum(shares, "splitter");
	}
}
