package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misara.kadashi.appconfig.AppConfig;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in backend: collecting money (pay types, channels, orders, the card check, the branch
 * information that some channels ask for) and the credit cards. Pay types, channels and the BIN
 * table come from data.json ("collect"). Each channel's url points at this server, which takes an
 * order there for that channel (StubServer.addOrder, unpaid) and answers with its payment page
 * or, for a plugin channel, its signed order. Cards and branch information are kept per account.
 */
final class Collect extends Area {
	private static final String ORDER_PATH = "api.php/collect/order/";
	private final JsonObject data;
	private final Map<String, List<JsonObject>> cards = new ConcurrentHashMap<>();
	private final Map<String, Map<String, String>> branches = new ConcurrentHashMap<>();
	private final AtomicInteger nextCard = new AtomicInteger(1);

	Collect(StubServer server) {
		super(server);
		data = server.data.getAsJsonObject("collect");
	}

	@Override
	Object answer(String path, Map<String, String> form) {
		if (path.startsWith(ORDER_PATH)) {
			return order(path.substring(ORDER_PATH.length()), form);
		}
		if (path.matches("pay/order/\\d+\\.html")) {
			return page(path.substring("pay/order/".length(), path.length() - ".html".length()));
		}
		switch (path) {
		case "api.php/order/getPayType": {
			String usid = usid(form, "type");
			JsonArray types = new JsonArray();
			for (JsonElement t : data.getAsJsonArray("types")) {
				JsonObject type = t.getAsJsonObject().deepCopy();
				type.addProperty("img", StubServer.url(type.get("img").getAsString()));
				int open = 0;
				for (JsonElement channel : channels(type.get("type").getAsString(), usid)) {
					open += "1".equals(channel.getAsJsonObject().get("status").getAsString()) ? 1 : 0;
				}
				type.addProperty("has", String.valueOf(open));
				types.add(type);
			}
			return StubServer.envelope("1", "", types);
		}
		case "api.php/order/getPayList":
			return StubServer.envelope("1", "", channels(StubServer.required(form, "pay_type"), usid(form, "paid")));
		case "api.php/creditCardInfo/isbangcredit": {
			JsonObject bang = new JsonObject();
			bang.addProperty("is_bang", cards(usid(form, "type")).isEmpty() ? "0" : "1");
			return StubServer.envelope("1", "", bang);
		}
		case "api.php/creditsBins/getcreditbankname":
			return StubServer.envelope("1", "", data.get("bins"));
		case "api.php/creditCardInfo/savecreditinfos": {
			JsonObject card = new JsonObject();
			card.addProperty("id", String.valueOf(nextCard.getAndIncrement()));
			card.addProperty("holder", StubServer.required(form, "bank_name"));
			card.addProperty("bank_no", StubServer.required(form, "bank_num"));
			card.addProperty("bank_name", StubServer.required(form, "bank_list"));
			card.addProperty("phone", StubServer.required(form, "phone"));
			cards(usid(form, "id")).add(card);
			return StubServer.envelope("1", "添加成功", null);
		}
		case "api.php/creditCardInfo/getcreditlist": {
			JsonArray list = new JsonArray();
			for (JsonObject card : cards(usid(form, "paid"))) {
				list.add(card);
			}
			return StubServer.envelope("1", "", list);
		}
		case "api.php/creditCardInfo/delCredit":
			if (!cards(usid(form, "usid")).removeIf(card -> card.get("id").getAsString().equals(form.get("id")))) {
				throw new StubServer.Refusal("信用卡不存在");
			}
			return StubServer.envelope("1", "删除成功", null);
		case "api.php/savingCardInfo/savebanksub":
			for (String name : new String[] {"bank_name", "bank_num", "bank_list", "phone"}) {
				StubServer.required(form, name);
			}
			branches.put(usid(form, "id"), form);
			return StubServer.envelope("1", "提交成功", null);
		default:
			return null;
		}
	}

	/** The account id in this form field, refused when there is no such account. */
	private String usid(Map<String, String> form, String field) {
		return server.byId(StubServer.required(form, field)).get("id").getAsString();
	}

	private List<JsonObject> cards(String usid) {
		return cards.computeIfAbsent(usid, id -> new CopyOnWriteArrayList<>());
	}

	/**
	 * The channels of a pay type as this account sees them: url on this server, and is_cert "1"
	 * while a channel that needs branch information has none from the account.
	 */
	private JsonArray channels(String payType, String usid) {
		JsonArray list = new JsonArray();
		for (JsonElement c : data.getAsJsonArray("channels")) {
			JsonObject channel = c.getAsJsonObject().deepCopy();
			if (channel.get("pay_type").getAsString().equals(payType)) {
				channel.addProperty("img", StubServer.url(channel.get("img").getAsString()));
				channel.addProperty("url", StubServer.url(ORDER_PATH + channel.get("id").getAsString()));
				String rate = Records.rate(server, server.byId(usid)).toPlainString();
				channel.addProperty("rate", rate);
				channel.addProperty("calc_rate", rate);
				channel.add("cash", Records.channel(server, payType).get("cash"));
				boolean cert = "1".equals(channel.remove("need_cert").getAsString()) && !branches.containsKey(usid);
				channel.addProperty("is_cert", cert ? "1" : "0");
				list.add(channel);
			}
		}
		return list;
	}

	/**
	 * An order posted to a channel's url: amount and account (for a plugin channel also the card,
	 * by its number). A QR or web channel answers the order's payment page (code_url); a plugin
	 * channel answers the signed order that the app hands to the payment plugin.
	 */
	private JsonObject order(String channelId, Map<String, String> form) {
		JsonObject channel = null;
		for (JsonElement c : data.getAsJsonArray("channels")) {
			if (c.getAsJsonObject().get("id").getAsString().equals(channelId)) {
				channel = c.getAsJsonObject();
			}
		}
		if (channel == null) {
			throw new StubServer.Refusal("通道不存在");
		}
		if (!"1".equals(channel.get("status").getAsString())) {
			throw new StubServer.Refusal(channel.get("msg").getAsString());
		}
		boolean sdk = "1".equals(channel.get("is_sdk").getAsString());
		String usid = usid(form, sdk ? "ptid" : "paid");
		BigDecimal money = Records.amount(StubServer.required(form, sdk ? "type" : "money"), "请输入正确的金额");
		JsonObject card = null;
		if (sdk) {
			for (JsonObject c : cards(usid)) {
				if (c.get("bank_no").getAsString().equals(form.get("mobile"))) {
					card = c;
				}
			}
			if (card == null) {
				throw new StubServer.Refusal("信用卡不存在");
			}
		}
		JsonObject order = server.addOrder(usid, money.toPlainString(), "collect", channel.get("pay_type").getAsString());
		order.addProperty("channel", channelId);
		order.addProperty("channel_name", channel.get("name").getAsString());
		JsonObject reply = new JsonObject();
		if (!sdk) {
			reply.add("code_url", order.get("code_url"));
			reply.add("pay_type", order.get("pay_type"));
			return StubServer.envelope("1", "", reply);
		}
		order.add("card", card.get("bank_no"));
		order.add("bank", card.get("bank_name"));
		reply.add("Amount", order.get("money"));
		reply.add("MerchOrderId", order.get("sn"));
		reply.addProperty("MerchantId", "M" + usid);
		reply.add("OrderId", order.get("id"));
		reply.addProperty("TradeTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		reply.addProperty("Version", "2.0.0");
		reply.addProperty("Sign", md5(reply.toString()));
		return StubServer.envelope("1", "", reply);
	}

	/** The payment page of an order (its code_url): the code to pay it, and its state. */
	private String page(String orderId) {
		for (JsonObject order : server.orders) {
			if (order.get("id").getAsString().equals(orderId)) {
				boolean paid = "1".equals(order.get("status").getAsString());
				return "<html><head><meta charset=\"utf-8\"><title>收款码</title></head><body style=\"text-align:center\">"
						+ "<p>订单号 " + order.get("sn").getAsString() + "</p><h2>¥ " + order.get("money").getAsString() + "</h2>"
						+ "<img src=\"/pay/order/" + orderId + "/code.png\" width=\"200\" height=\"200\">"
						+ "<p>" + (paid ? "已支付" : "待支付") + "</p></body></html>";
			}
		}
		return null;
	}

	private static String md5(String text) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
