package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the old host's query-style calls (path "api.php", module and action in the
 * fields m and a) and the old wallet tab's totals, for the screens that nothing reaches. Lower
 * merchants are the accounts whose inviter is the merchant; a merchant's profit share from one of
 * them is what it collected (paid orders) times the difference of their levels' rates.
 */
final class Legacy extends Area {
	/** Rows of one page of the lower-merchant list. */
	private static final int PAGE = 10;

	Legacy(StubServer server) {
		super(server);
	}

	@Override
	Object answer(String path, Map<String, String> form) {
		if (path.equals("api.php/trade/wallet")) {
			return wallet(server.byId(StubServer.required(form, "type")));
		}
		if (!path.equals("api.php")) {
			return null;
		}
		JsonObject catalogue = server.data.getAsJsonObject("legacy");
		switch (form.get("m") + "/" + form.get("a")) {
		case "user/regsms":
			return server.answer("api.php/user/app_sms", form);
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
				rate.addProperty("fee_rate", rate(account).movePointLeft(2).toPlainString());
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

	private JsonObject wallet(JsonObject account) {
		BigDecimal split = BigDecimal.ZERO;
		for (JsonObject lower : lower(account)) {
			split = split.add(split(account, lower));
		}
		JsonObject wallet = new JsonObject();
		wallet.addProperty("collection_sum", money(collected(account)));
		wallet.addProperty("splitter_sum", money(split));
		// nothing of the profit share is withdrawn through these screens
		wallet.addProperty("remain_sum", money(split));
		wallet.addProperty("splitter_remain", money(split));
		wallet.addProperty("yeepay_remain", money(BigDecimal.ZERO));
		return StubServer.envelope("1", "", wallet);
	}

	private JsonObject childAccount(JsonObject upper, int page) {
		List<JsonObject> lower = lower(upper);
		JsonArray list = new JsonArray();
		for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(lower.size(), page * PAGE); i++) {
			JsonObject row = new JsonObject();
			row.add("name", lower.get(i).get("name"));
			row.add("mobile", lower.get(i).get("mobile"));
			row.addProperty("account", money(collected(lower.get(i))));
			row.addProperty("split", money(split(upper, lower.get(i))));
			list.add(row);
		}
		JsonObject data = new JsonObject();
		data.add("list", list);
		return StubServer.envelope("1", "", data);
	}

	/** The accounts that this merchant invited, in the order they signed up. */
	private List<JsonObject> lower(JsonObject upper) {
		List<JsonObject> lower = new ArrayList<>();
		for (JsonObject account : server.accounts.values()) {
			if (account.has("inviter") && account.get("inviter").getAsString().equals(upper.get("mobile").getAsString())) {
				lower.add(account);
			}
		}
		lower.sort(Comparator.comparingInt(a -> a.get("id").getAsInt()));
		return lower;
	}

	/** The money that customers paid this merchant. */
	private BigDecimal collected(JsonObject account) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JsonObject order : server.ordersOf(account.get("id").getAsString(), true)) {
			if (order.get("kind").getAsString().equals("collect")) {
				sum = sum.add(new BigDecimal(order.get("money").getAsString()));
			}
		}
		return sum;
	}

	/** The upper merchant's share of what a lower one collected: the difference of their rates. */
	private BigDecimal split(JsonObject upper, JsonObject lower) {
		BigDecimal diff = rate(lower).subtract(rate(upper));
		return diff.signum() > 0 ? collected(lower).multiply(diff).movePointLeft(2) : BigDecimal.ZERO;
	}

	/** The account's rate in percent, by its level. */
	private BigDecimal rate(JsonObject account) {
		return new BigDecimal(server.level(account.get("level").getAsString()).get("own_rate").getAsString());
	}

	private static String money(BigDecimal value) {
		return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
