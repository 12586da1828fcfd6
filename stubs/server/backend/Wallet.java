package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in backend: the Wallet tab's calls (tiles, ads, pay types, news, More) from the catalogues
 * of data.json "wallet", and the pages that its web tiles and articles open. Picture and page paths
 * of the catalogues are on this server. The bill manager's credit-card bills are kept per account,
 * newest first; the shop has no goods, as nothing adds them.
 */
final class Wallet extends Area {
	private final Map<String, List<JsonObject>> bills = new ConcurrentHashMap<>();

	Wallet(StubServer server) {
		super(server);
	}

	@Override
	Object answer(String path, Map<String, String> form) {
		JsonObject wallet = server.data.getAsJsonObject("wallet");
		switch (path) {
		case "api.php/notecase/index":
			return StubServer.envelope("1", "", hosted(wallet.getAsJsonArray("tiles"), "pic_url", "picurl"));
		case "api.php/lbtimage":
			return StubServer.envelope("1", "", hosted(wallet.getAsJsonArray("ads"), "picurl"));
		case "api.php/plateManage/getPlate":
			return StubServer.envelope("1", "", Records.page(rows(hosted(wallet.getAsJsonArray("plates"), "covers_picture", "url")), form));
		case "api.php/billList/getBillList":
			return StubServer.envelope("1", "", Records.page(bills(server.byId(StubServer.required(form, "type"))), form));
		case "api.php/billList/addBillInfo": {
			JsonObject account = server.byId(StubServer.required(form, "type"));
			bills(account).add(0, bill(account, form));
			return StubServer.envelope("1", "账单已保存", null);
		}
		case "api.php/Goods/lists":
			server.byId(StubServer.required(form, "type"));
			return StubServer.envelope("1", "", new JsonArray());
		default:
			break;
		}
		if (path.startsWith("api.php/posts/getLists/pid/")) {
			String pid = path.substring("api.php/posts/getLists/pid/".length());
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject a : rows(wallet.getAsJsonArray("articles"))) {
				if (a.get("pid").getAsString().equals(pid)) {
					JsonObject row = a.deepCopy();
					row.addProperty("is_shipin", "1");
					row.addProperty("covers_picture", StubServer.url(a.get("covers_picture").getAsString()));
					row.addProperty("url", StubServer.url("news/" + a.get("id").getAsString() + ".html"));
					list.add(row);
				}
			}
			return StubServer.envelope("1", "", Records.page(list, form));
		}
		if (path.matches("news/\\d+\\.html")) {
			for (JsonObject a : rows(wallet.getAsJsonArray("articles"))) {
				if (path.equals("news/" + a.get("id").getAsString() + ".html")) {
					return page(a.get("posts_title").getAsString(), a.get("short_description").getAsString());
				}
			}
		}
		for (JsonObject tile : rows(wallet.getAsJsonArray("tiles"))) {
			if (path.equals(tile.get("picurl").getAsString())) {
				return page(tile.get("remark").getAsString(), tile.get("text").getAsString());
			}
		}
		return null;
	}

	/** The bills of this account, newest first. */
	private List<JsonObject> bills(JsonObject account) {
		return bills.computeIfAbsent(account.get("id").getAsString(), k -> new CopyOnWriteArrayList<>());
	}

	/** A bill as the list shows it, from the form: name the bank, page the card's last four digits, content the amount, lid the due day. */
	private static JsonObject bill(JsonObject account, Map<String, String> form) {
		String bank = StubServer.required(form, "name");
		String money = StubServer.required(form, "content");
		if (!money.matches("\\d+(\\.\\d+)?") || new BigDecimal(money).signum() <= 0 || !StubServer.required(form, "page").matches("\\d{4}")
				|| !StubServer.required(form, "lid").matches("[1-9]|[12]\\d|3[01]")) {
			throw new StubServer.Refusal("账单信息有误");
		}
		JsonObject bill = new JsonObject();
		bill.addProperty("ka_bankname", bank);
		bill.add("ka_name", account.get("name"));
		bill.addProperty("ka_four_num", form.get("page"));
		bill.addProperty("repay_money", Records.text(new BigDecimal(money)));
		bill.addProperty("repay_days", form.get("lid"));
		bill.addProperty("bill_month", LocalDate.now().getMonthValue() + "月账单");
		bill.addProperty("bank_logo", StubServer.url("bank/" + URLEncoder.encode(bank, StandardCharsets.UTF_8) + ".png"));
		return bill;
	}

	/** The catalogue with these fields as full addresses. */
	private static JsonArray hosted(JsonArray catalogue, String... fields) {
		JsonArray list = new JsonArray();
		for (JsonObject row : rows(catalogue)) {
			JsonObject copy = row.deepCopy();
			for (String field : fields) {
				if (copy.has(field)) {
					copy.addProperty(field, StubServer.url(copy.get(field).getAsString()));
				}
			}
			list.add(copy);
		}
		return list;
	}

	private static List<JsonObject> rows(JsonArray array) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : array) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	private static String page(String title, String text) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text
				+ "</p></body></html>";
	}
}
