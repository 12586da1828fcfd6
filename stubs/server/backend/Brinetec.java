package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Stand-in for the payment server of the card-payment plugin (com.brinetec.android.plugin; its
 * PayConstants take the address from the setting brinetec.server, this machine), a billing service
 * that is not part of this project. It answers the plugin's calls for an order that a collect
 * channel signed: the init (APIPayInit) with the order's summary and the server's PIN and
 * communication keys (the next init sends the plugin's session key under the latter), the
 * payment (pwdItfPay) as in process, and the order query (internetFinanceOrderQuery) with the
 * order's state, which stays unpaid until a test's own StubServer.markPaid pays it. The calls
 * after the init name no order, only the plugin's session: this stand-in keeps one session, the
 * last init, as for one device.
 */
final class Brinetec extends Area {
	private final PublicKey pinKey;
	private final KeyPair commKey;
	private volatile JsonObject paying;
	/** The plugin's session key of the last init, read with the communication private key; null when none came. */
	volatile String sessionKey;

	Brinetec(StubServer server) {
		super(server);
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			pinKey = generator.generateKeyPair().getPublic();
			commKey = generator.generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	Object answer(String path, Map<String, String> form) {
		if (path.equals("brinetec/sms")) {
			return reply("status", "y", "countDownTime", "60");
		}
		if (!path.equals("brinetec/pay")) {
			return null;
		}
		JsonObject order = paying;
		switch (String.valueOf(form.get("tradeId"))) {
		case "APIPayInit":
			return init(form.get("MerchOrderId"), form.get("CommDesKey"));
		case "pwdItfPay":
			if (order == null || !order.get("id").getAsString().equals(form.get("OrderId"))) {
				return reply("respCode", "E003", "respDesc", "支付会话已失效");
			}
			return reply("OrderType", "1", "Status", "06", "WaitTime", "10", "QueryTime", "2", "respDesc", "订单处理中");
		case "internetFinanceOrderQuery":
			if (order == null) {
				return reply("OrderType", "1", "QueryEndFlag", "1", "respCode", "E003", "respDesc", "支付会话已失效");
			}
			if ("1".equals(order.get("status").getAsString())) {
				return reply("OrderType", "1", "QueryEndFlag", "1", "respCode", "0000", "respDesc", "支付成功",
						"MerchOrderId", order.get("sn").getAsString());
			}
			return reply("OrderType", "1", "QueryEndFlag", "0", "respCode", "0002", "respDesc", "订单未支付");
		case "exitSession":
			paying = null;
			sessionKey = null;
			return reply("respCode", "0000");
		default:
			return reply("errCode", "E999", "info", "未知交易");
		}
	}

	private JsonObject init(String merchOrderId, String commDesKey) {
		JsonObject order = null;
		for (JsonObject o : server.orders) {
			if (o.get("sn").getAsString().equals(merchOrderId) && o.has("card")) {
				order = o;
			}
		}
		if (order == null) {
			return reply("errCode", "E001", "info", "订单不存在");
		}
		if ("1".equals(order.get("status").getAsString())) {
			return reply("errCode", "E002", "info", "订单已支付");
		}
		sessionKey = commDesKey == null || commDesKey.isEmpty() ? null : decrypt(commDesKey);
		paying = order;
		String card = order.get("card").getAsString();
		// AccType 02: a credit card, checked by its expiry date and CVN2
		JsonObject pkg = reply("retCode", "0000", "retMsg", "成功", "OrderId", order.get("id").getAsString(),
				"Amount", order.get("money").getAsString(), "BankName", order.get("bank").getAsString(),
				"BankAcc4", card.substring(card.length() - 4), "KeyPayFlag", "1", "AccType", "02", "SMSFlag", "0",
				"OrderType", "1", "BtnTitle", "确认支付", "PinPKeyIndex", "01",
				"PinPKey", Base64.getEncoder().encodeToString(pinKey.getEncoded()), "CommPKeyIndex", "01",
				"CommPKey", Base64.getEncoder().encodeToString(commKey.getPublic().getEncoded()));
		JsonObject init = new JsonObject();
		init.add("package", pkg);
		return init;
	}

	/** Text that the plugin encrypted with the communication public key (RSA, PKCS#1, Base64). */
	private String decrypt(String base64) {
		try {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, commKey.getPrivate());
			return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException("CommDesKey", e);
		}
	}

	/** A JSON object of name, value pairs. */
	private static JsonObject reply(String... pairs) {
		JsonObject reply = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2) {
			reply.addProperty(pairs[i], pairs[i + 1]);
		}
		return reply;
	}
}
