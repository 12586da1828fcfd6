package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in backend: the wallet records (balance, withdrawals, profit share, collections, merchants,
 * rates), computed from the accounts' stored orders and withdrawals. The money rules:
 * <ul>
 * <li>a merchant's rate is its level's own_rate (data.json "levels"), in percent, on every channel;
 * the fee of a collect order is money × rate / 100 + the fixed cash fee of its pay type (data.json
 * records.channels); it is credited money − fee (what the collect screens preview);</li>
 * <li>an account earns, on each paid collect order of a merchant it invited (the accounts whose
 * "inviter" is its mobile), money × (the merchant's rate − its own rate) / 100 when positive;</li>
 * <li>its balance is that profit share less its withdrawals; a withdrawal over it is refused.</li>
 * </ul>
 * Lists come newest first; those that a screen pages (page_new) hold PAGE rows a page, and a page
 * past the end is refused with "暂无数据".
 */
final class Records extends Area {
	static final int PAGE = 5;
	private final Map<String, List<JsonObject>> withdrawals = new ConcurrentHashMap<>();

	Records(StubServer server) {
		super(server);
	}

	@Override
	Object answer(String path, Map<String, String> form) {
		if (path.startsWith("api.php/yeepay/tLoginAccount/usid/")) {
			// the withdrawal account's page (the Me tab's bill): balance and withdrawals
			JsonObject account = server.byId(path.split("/")[4]);
			StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>账单</title></head><body><h3>可提现余额 ")
					.append(text(balance(account))).append(" 元</h3>");
			for (JsonObject w : newest(withdrawals(account))) {
				page.append("<p>提现 ").append(w.get("amount").getAsString()).append(" 元 已到账</p>");
			}
			return page.append("</body></html>").toString();
		}
		switch (path) {
		case "api.php/trade/splitter_total":
		case "api.php/trade/splitterTotalFilter":
			return StubServer.envelope("1", "", splitterTotal(server.byId(StubServer.required(form, "type")), form.get("name")));
		case "api.php/trade/collection_total":
			return StubServer.envelope("1", "", collectionTotal(server.byId(StubServer.required(form, "type"))));
		case "api.php/trade/wallet": {
			// the old Wallet tab's totals
			JsonObject account = server.byId(StubServer.required(form, "type"));
			JsonObject wallet = new JsonObject();
			wallet.addProperty("collection_sum", text(sum(collections(server, account), "money")));
			wallet.addProperty("splitter_sum", text(sum(shares(server, account), "splitter")));
			wallet.addProperty("remain_sum", text(balance(account)));
			wallet.addProperty("splitter_remain", text(balance(account)));
			wallet.addProperty("yeepay_remain", text(BigDecimal.ZERO));
			return StubServer.envelope("1", "", wallet);
		}
		case "api.php/trade/wallet_total": {
			JsonObject account = server.byId(StubServer.required(form, "type"));
			if (form.containsKey("name")) {
				// the withdrawals of one day ("name" = yyyy-MM-dd)
				return StubServer.envelope("1", "", page(newest(cashRows(account, form.get("name"))), form));
			}
			JsonObject total = new JsonObject();
			total.addProperty("collection_sum", text(sum(collections(server, account), "money")));
			total.addProperty("splitter_sum", text(sum(shares(server, account), "splitter")));
			total.addProperty("remain_sum", text(balance(account)));
			return StubServer.envelope("1", "", total);
		}
		case "api.php/trade/cash":
			return cash(server.byId(StubServer.required(form, "paid")), StubServer.required(form, "money"));
		case "api.php/trade/cashList":
			return StubServer.envelope("1", "", page(newest(cashRows(server.byId(StubServer.required(form, "paid")), null)), form));
		case "api.php/trade/splitter":
		case "api.php/trade/splitterList":
			return StubServer.envelope("1", "", page(newest(shareRows(server.byId(StubServer.required(form, "paid")), form.get("pay_type"))), form));
		case "api.php/trade/collectLister":
		case "api.php/orderFtf/lists":
			return StubServer.envelope("1", "", page(newest(orderRows(server.byId(StubServer.required(form, "paid")), form.get("pay_type"))), form));
		case "api.php/user/getSubInfo": {
			JsonArray list = new JsonArray();
			for (JsonObject m : merchantsOf(server, server.byId(StubServer.required(form, "type")).get("mobile").getAsString())) {
				JsonObject row = new JsonObject();
				row.addProperty("user_type", "1");
				// the list's standing: 1 normal, 2 frozen (an account's status -1)
				row.addProperty("status", "-1".equals(m.get("status").getAsString()) ? "2" : "1");
				row.add("truename", m.get("name"));
				row.add("tel", m.get("mobile"));
				row.add("gradename", server.level(m.get("level").getAsString()).get("name"));
				list.add(row);
			}
			return StubServer.envelope("1", "", list);
		}
		case "api.php/user/myGrade": {
			BigDecimal rate = rate(server, server.byId(StubServer.required(form, "type")));
			JsonArray list = new JsonArray();
			for (JsonElement c : channels(server)) {
				JsonObject row = c.getAsJsonObject().deepCopy();
				row.addProperty("rate", rate.toPlainString());
				row.addProperty("logo", StubServer.url(row.get("logo").getAsString()));
				list.add(row);
			}
			return StubServer.envelope("1", "", list);
		}
		default:
			return null;
		}
	}

	// ---- the money rules ----

	/** The accounts that signed up with this mobile as their inviter ("my merchants"). */
	static List<JsonObject> merchantsOf(StubServer server, String mobile) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject a : server.accounts.values()) {
			if (a.has("inviter") && a.get("inviter").getAsString().equals(mobile)) {
				list.add(a);
			}
		}
		return list;
	}

	/** The account's rate in percent: its level's own_rate. */
	static BigDecimal rate(StubServer server, JsonObject account) {
		return new BigDecimal(server.level(account.get("level").getAsString()).get("own_rate").getAsString());
	}

	/** The fee of a collect order: money × rate / 100 + its channel's cash fee. */
	static BigDecimal fee(StubServer server, JsonObject order) {
		BigDecimal rate = rate(server, server.byId(order.get("usid").getAsString()));
		return money(order).multiply(rate).movePointLeft(2).add(new BigDecimal(channel(server, order.get("pay_type").getAsString()).get("cash").getAsString()))
				.setScale(2, RoundingMode.HALF_UP);
	}

	/** The paid collect orders of the account, oldest first. */
	static List<JsonObject> collections(StubServer server, JsonObject account) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject o : server.ordersOf(account.get("id").getAsString(), true)) {
			if (o.get("kind").getAsString().equals("collect")) {
				list.add(o);
			}
		}
		return list;
	}

	/**
	 * The profit shares the account earned, oldest first: one per paid collect order of a merchant it
	 * invited whose rate is above its own, each {splitter, add_time, pay_type, merchant}.
	 */
	static List<JsonObject> shares(StubServer server, JsonObject account) {
		List<JsonObject> list = new ArrayList<>();
		BigDecimal own = rate(server, account);
		for (JsonObject m : merchantsOf(server, account.get("mobile").getAsString())) {
			BigDecimal diff = rate(server, m).subtract(own);
			for (JsonObject o : server.ordersOf(m.get("id").getAsString(), true)) {
				if (diff.signum() > 0 && o.get("kind").getAsString().equals("collect")) {
					JsonObject share = new JsonObject();
					share.addProperty("splitter", text(money(o).multiply(diff).movePointLeft(2)));
					share.add("add_time", o.get("paytime"));
					share.add("pay_type", o.get("pay_type"));
					share.add("merchant", m);
					list.add(share);
				}
			}
		}
		list.sort(Comparator.comparingLong(s -> s.get("add_time").getAsLong()));
		return list;
	}

	/** Profit share less withdrawals. */
	BigDecimal balance(JsonObject account) {
		return sum(shares(server, account), "splitter").subtract(sum(withdrawals(account), "amount"));
	}

	private JsonObject cash(JsonObject account, String money) {
		BigDecimal amount = amount(money, "提现金额有误");
		synchronized (this) {
			BigDecimal balance = balance(account);
			if (amount.compareTo(balance) > 0) {
				throw new StubServer.Refusal("提现金额超出可提现余额 " + text(balance) + " 元");
			}
			JsonObject w = new JsonObject();
			w.addProperty("amount", text(amount));
			w.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
			// paid out to the account's bank card at once
			w.addProperty("status", "3");
			w.addProperty("bank", account.has("bank") ? account.get("bank").getAsString() : "储蓄卡");
			withdrawals(account).add(w);
		}
		return StubServer.envelope("1", "提现申请已提交", null);
	}

	private List<JsonObject> withdrawals(JsonObject account) {
		return withdrawals.computeIfAbsent(account.get("id").getAsString(), k -> new CopyOnWriteArrayList<>());
	}

	// ---- totals and rows as the screens read them ----

	private JsonObject splitterTotal(JsonObject account, String date) {
		List<JsonObject> shares = shares(server, account);
		LocalDate today = LocalDate.now();
		JsonObject total = new JsonObject();
		total.addProperty("splitter_sum", text(date == null ? sum(shares, "splitter") : sum(on(shares, "add_time", date, 10), "splitter")));
		total.addProperty("splitterByDay", text(sum(on(shares, "add_time", today.toString(), 10), "splitter")));
		total.addProperty("splitterByYesterday", text(sum(on(shares, "add_time", today.minusDays(1).toString(), 10), "splitter")));
		total.addProperty("splitterByMonth", text(sum(on(shares, "add_time", today.toString(), 7), "splitter")));
		JsonArray list = new JsonArray();
		for (JsonElement c : channels(server)) {
			JsonObject row = new JsonObject();
			row.addProperty("name", c.getAsJsonObject().get("name").getAsString() + "分润");
			row.add("type", c.getAsJsonObject().get("type"));
			row.addProperty("is_fix_qrcode", "0");
			row.addProperty("is_splittertype", "1");
			list.add(row);
		}
		total.add("list", list);
		return total;
	}

	private JsonObject collectionTotal(JsonObject account) {
		List<JsonObject> paid = collections(server, account);
		String today = LocalDate.now().toString();
		JsonObject total = new JsonObject();
		total.addProperty("collection_sum", text(sum(paid, "money")));
		total.addProperty("collectByDay", text(sum(on(paid, "paytime", today, 10), "money")));
		total.addProperty("collectByMonth", text(sum(on(paid, "paytime", today, 7), "money")));
		JsonArray list = new JsonArray();
		for (JsonElement c : channels(server)) {
			JsonObject row = new JsonObject();
			row.addProperty("name", c.getAsJsonObject().get("name").getAsString() + "收款");
			row.add("type", c.getAsJsonObject().get("type"));
			row.addProperty("is_fix_qrcode", "0");
			list.add(row);
		}
		total.add("list", list);
		return total;
	}

	private List<JsonObject> cashRows(JsonObject account, String date) {
		List<JsonObject> rows = new ArrayList<>();
		String sum = text(sum(withdrawals(account), "amount"));
		for (JsonObject w : withdrawals(account)) {
			JsonObject row = w.deepCopy();
			row.addProperty("cash_sum", sum);
			rows.add(row);
		}
		return date == null ? rows : on(rows, "add_time", date, 10);
	}

	private List<JsonObject> shareRows(JsonObject account, String payType) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject s : shares(server, account)) {
			if (payType == null || payType.equals(s.get("pay_type").getAsString())) {
				JsonObject m = s.getAsJsonObject("merchant");
				JsonObject row = new JsonObject();
				row.addProperty("type", "1");
				row.add("splitter", s.get("splitter"));
				row.add("add_time", s.get("add_time"));
				row.add("f_name", m.get("name"));
				row.add("f_mobile", m.get("mobile"));
				row.add("f_level_name", server.level(m.get("level").getAsString()).get("name"));
				row.addProperty("head_img", StubServer.url("head/" + m.get("id").getAsString() + ".png"));
				rows.add(row);
			}
		}
		return rows;
	}

	/** The account's collect orders (all states), each with its rate and fee. */
	private List<JsonObject> orderRows(JsonObject account, String payType) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject o : server.ordersOf(account.get("id").getAsString(), false)) {
			if (o.get("kind").getAsString().equals("collect") && (payType == null || payType.equals(o.get("pay_type").getAsString()))) {
				JsonObject row = o.deepCopy();
				row.add("type", o.get("pay_type"));
				row.addProperty("rate", rate(server, account).toPlainString());
				row.addProperty("fee", text(fee(server, o)));
				rows.add(row);
			}
		}
		return rows;
	}

	// ---- helpers ----

	/** The requested page (page_new, from 1) of the rows; no page_new: all of them. */
	static JsonArray page(List<JsonObject> rows, Map<String, String> form) {
		int from = 0;
		int to = rows.size();
		if (form.containsKey("page_new")) {
			from = (Integer.parseInt(form.get("page_new")) - 1) * PAGE;
			to = Math.min(to, from + PAGE);
			if (from >= to) {
				throw new StubServer.Refusal("暂无数据");
			}
		}
		JsonArray page = new JsonArray();
		rows.subList(from, to).forEach(page::add);
		return page;
	}

	private static List<JsonObject> newest(List<JsonObject> rows) {
		List<JsonObject> list = new ArrayList<>(rows);
		Collections.reverse(list);
		return list;
	}

	static JsonArray channels(StubServer server) {
		return server.data.getAsJsonObject("records").getAsJsonArray("channels");
	}

	/** The pay type's entry of the channel catalogue (data.json records.channels): name, cash fee, limits. */
	static JsonObject channel(StubServer server, String payType) {
		for (JsonElement c : channels(server)) {
			if (c.getAsJsonObject().get("type").getAsString().equals(payType)) {
				return c.getAsJsonObject();
			}
		}
		throw new StubServer.Refusal("没有此通道");
	}

	private static BigDecimal money(JsonObject order) {
		return new BigDecimal(order.get("money").getAsString());
	}

	static BigDecimal sum(List<JsonObject> rows, String field) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JsonObject r : rows) {
			sum = sum.add(new BigDecimal(r.get(field).getAsString()));
		}
		return sum;
	}

	/** The rows whose time field (epoch seconds) falls on the date prefix (yyyy-MM-dd cut to length). */
	private static List<JsonObject> on(List<JsonObject> rows, String field, String date, int length) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject r : rows) {
			String day = Instant.ofEpochSecond(r.get(field).getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString();
			if (day.startsWith(date.substring(0, length))) {
				list.add(r);
			}
		}
		return list;
	}

	/** An amount of money to the cent that is above zero; otherwise refused with this message. */
	static BigDecimal amount(String money, String refusal) {
		try {
			BigDecimal amount = new BigDecimal(money).setScale(2, RoundingMode.HALF_UP);
			if (amount.signum() > 0) {
				return amount;
			}
		} catch (NumberFormatException e) {
			// refused below
		}
		throw new StubServer.Refusal(refusal);
	}

	static String text(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
