package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misara.kadashi.appconfig.AppConfig;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in backend: real-name verification. Uploads are kept and given back as URLs (served as
 * placeholder pictures). Each step stores what it was sent in the account, under the names of the
 * log-in profile, and moves its ocr_auth_step on: personal information 0 → 1, ID card → 2, bank
 * card → 3; a passed face check makes the account verified (status 1, step 4: nothing left).
 * The ID number must have its lawful form, the card number must belong to the chosen bank (first
 * digits from data.json "verify", with the provinces, cities and branches). Also stands in for the
 * face-recognition service's face match, at AppConfig.AIP_HOST (this machine): it scores how alike
 * the two pictures are. The fixed-code shop application keeps the shop's name in the account.
 */
final class Verify extends Area {
	/** The lowest face-match score that passes, the face-recognition service's advice. */
	private static final double FACE_PASS = 80;
	private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
	private final JsonObject catalogue;

	Verify(StubServer server) {
		super(server);
		catalogue = server.data.getAsJsonObject("verify");
	}

	@Override
	Object answer(String path, Map<String, String> form) {
		switch (path) {
		case "api.php/file/upload": {
			JsonObject url = new JsonObject();
			url.addProperty("url", AppConfig.SERVER_HOST_new + "uploads/" + UUID.randomUUID() + ".jpg");
			uploads.put(url.get("url").getAsString(), Base64.getDecoder().decode(StubServer.required(form, "file")));
			return StubServer.envelope("1", "上传成功", url);
		}
		case "api.php/ysBank/getProvice":
			return StubServer.envelope("1", "", list("province", catalogue.getAsJsonObject("provinces").keySet()));
		case "api.php/ysBank/getCity": {
			JsonElement cities = catalogue.getAsJsonObject("provinces").get(StubServer.required(form, "name"));
			return StubServer.envelope("1", "", list("city", cities == null ? new JsonArray() : cities.getAsJsonArray()));
		}
		case "api.php/ysBank/getBank":
			return StubServer.envelope("1", "", list("bank_name", branches(form).keySet()));
		case "api.php/ysBank/getZBank": {
			JsonElement names = branches(form).get(StubServer.required(form, "page"));
			return StubServer.envelope("1", "", list("bank_sub", names == null ? new JsonArray() : names.getAsJsonArray()));
		}
		case "api.php/user/profiles": {
			JsonObject account = server.byId(StubServer.required(form, "id"));
			String cardNo = idNumber(form.get("card_no"));
			String bankNo = card(form.get("bankcode"), form.get("bank_name"));
			photos(account, form);
			account.addProperty("name", StubServer.required(form, "name"));
			account.addProperty("card_no", cardNo);
			account.addProperty("bank_no", bankNo);
			account.addProperty("bank", form.get("bank_name"));
			account.addProperty("bank_name", form.get("zhihang"));
			account.addProperty("provincename", form.get("province"));
			account.addProperty("cityname", form.get("city"));
			account.addProperty("bank_mobile", form.get("bank_mobile"));
			if ("0".equals(account.get("ocr_auth_step").getAsString())) {
				account.addProperty("ocr_auth_step", "1");
			}
			return StubServer.envelope("1", "完善成功", login(account));
		}
		case "api.php/user/UploadPhoto":
			photos(server.byId(StubServer.required(form, "id")), form);
			return StubServer.envelope("1", "提交成功", null);
		case "api.php/user/uploadshopphoto":
			// the fixed-code application: the shop's name, to be reviewed
			server.byId(StubServer.required(form, "type")).addProperty("shopname", StubServer.required(form, "name"));
			return StubServer.envelope("1", "申请已提交", null);
		case "api.php/user/fixqrcodes": {
			// is_fix 2: not applied for yet (the app opens the form); 4: applied, under review (shown as msg)
			boolean applied = server.byId(StubServer.required(form, "type")).has("shopname");
			JsonObject shop = new JsonObject();
			shop.addProperty("is_fix", applied ? "4" : "2");
			shop.addProperty("msg", applied ? "门店固定码申请审核中，请耐心等待" : "请先申请门店固定码");
			return StubServer.envelope("1", "", shop);
		}
		case "api.php/userAuth/idCard": {
			JsonObject account = server.byId(StubServer.required(form, "usid"));
			idCard(account, form);
			account.addProperty("ocr_auth_step", "2");
			return StubServer.envelope("1", "身份认证成功", null);
		}
		case "api.php/userAuth/debitCard": {
			JsonObject account = server.byId(StubServer.required(form, "usid"));
			String[] keys = {"bank_no", "bank", "bank_name", "provincename", "cityname", "bank_mobile"};
			String[] values = {card(form.get("bank_no"), form.get("bank")), form.get("bank"), StubServer.required(form, "bank_sub"),
					StubServer.required(form, "province"), StubServer.required(form, "city"), StubServer.required(form, "bank_mobile")};
			String cardPhoto = upload(form, "bank_card_photo");
			String holdingPhoto = upload(form, "id_bank_card_photo");
			// with idcard_check_switch off the ID card comes first here
			idCard(account, form);
			for (int i = 0; i < keys.length; i++) {
				account.addProperty(keys[i], values[i]);
			}
			auth(account).addProperty("bankCardPhoto", cardPhoto);
			auth(account).addProperty("personPhoto", holdingPhoto);
			account.addProperty("ocr_auth_step", "3");
			return StubServer.envelope("1", "银行卡认证成功", null);
		}
		case "api.php/userAuth/faceCommit": {
			JsonObject account = server.byId(StubServer.required(form, "usid"));
			String photo = upload(form, "user_face_photo");
			String score = StubServer.required(form, "face_probability");
			if (!score.matches("\\d+(\\.\\d+)?") || Double.parseDouble(score) < FACE_PASS) {
				throw new StubServer.Refusal("人脸比对不通过，请本人重新进行人脸识别");
			}
			account.addProperty("face_photo", photo);
			account.addProperty("status", "1");
			account.addProperty("ocr_auth_step", "4");
			return StubServer.envelope("1", "认证成功", null);
		}
		case "rest/2.0/face/v2/match":
			return match(form);
		default:
			return null;
		}
	}

	/** The branches of the form's city ("type"), by bank. */
	private JsonObject branches(Map<String, String> form) {
		JsonElement city = catalogue.getAsJsonObject("branches").get(StubServer.required(form, "type"));
		return city == null ? new JsonObject() : city.getAsJsonObject();
	}

	private static JsonArray list(String key, Iterable<?> names) {
		JsonArray list = new JsonArray();
		for (Object name : names) {
			JsonObject item = new JsonObject();
			item.addProperty(key, name instanceof JsonElement ? ((JsonElement) name).getAsString() : (String) name);
			list.add(item);
		}
		return list;
	}

	/** Keeps the ID card's fields (56, and 57 which repeats them). */
	private void idCard(JsonObject account, Map<String, String> form) {
		String[] keys = {"id_card_name", "id_card_no", "id_card_address", "id_card_start_time", "id_card_end_time",
				"id_card_front_photo", "id_card_back_photo"};
		String[] values = {StubServer.required(form, "card_name"), idNumber(form.get("card_no")), StubServer.required(form, "card_address"),
				StubServer.required(form, "card_star_date"), StubServer.required(form, "card_end_date"),
				upload(form, "idcard_photo"), upload(form, "idcard_back_photo")};
		for (int i = 0; i < keys.length; i++) {
			account.addProperty(keys[i], values[i]);
		}
		account.addProperty("name", values[0]);
		account.addProperty("card_no", values[1]);
		auth(account).addProperty("idCardPhoto", values[5]);
		auth(account).addProperty("idCardBackPhoto", values[6]);
	}

	/** The four photos of the personal information form, those that were sent. */
	private void photos(JsonObject account, Map<String, String> form) {
		String[][] slots = {{"card_front", "bankCardPhoto"}, {"card__back", "idCardPhoto"},
				{"card_hand", "personPhoto"}, {"bank_hand", "idCardBackPhoto"}};
		for (String[] slot : slots) {
			if (form.get(slot[0]) != null) {
				auth(account).addProperty(slot[1], upload(form, slot[0]));
			}
		}
	}

	private static JsonObject auth(JsonObject account) {
		if (!account.has("auth_file")) {
			account.add("auth_file", new JsonObject());
		}
		return account.getAsJsonObject("auth_file");
	}

	/** The URL of a kept upload that the field names. */
	private String upload(Map<String, String> form, String name) {
		if (!uploads.containsKey(StubServer.required(form, name))) {
			throw new StubServer.Refusal("照片未上传");
		}
		return form.get(name);
	}

	/** An ID number of the lawful form: 17 digits and the check character they give. */
	private static String idNumber(String number) {
		if (number != null && number.matches("\\d{17}[\\dXx]")) {
			int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (number.charAt(i) - '0') * weights[i];
			}
			if ("10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17))) {
				return number;
			}
		}
		throw new StubServer.Refusal("身份证号码有误");
	}

	/** A card number of 16 to 19 digits whose first digits are the given bank's. */
	private String card(String number, String bank) {
		if (number == null || !number.matches("\\d{16,19}")) {
			throw new StubServer.Refusal("银行卡号有误");
		}
		JsonElement prefixes = catalogue.getAsJsonObject("banks").get(bank == null ? "" : bank);
		for (JsonElement prefix : prefixes == null ? new JsonArray() : prefixes.getAsJsonArray()) {
			if (number.startsWith(prefix.getAsString())) {
				return number;
			}
		}
		throw new StubServer.Refusal("银行卡号与开户银行不符");
	}

	/** The log-in reply's data for this account, as the log-in gives it. */
	private JsonObject login(JsonObject account) {
		JsonObject login = server.data.getAsJsonObject("login").deepCopy();
		login.add("ocr_auth_step", account.get("ocr_auth_step"));
		JsonObject profile = account.deepCopy();
		profile.remove("password");
		profile.remove("ocr_auth_step");
		profile.add("level", server.level(account.get("level").getAsString()));
		login.add("profile", profile);
		return login;
	}

	/** The face match: how alike the two Base64 pictures of "images" are, 0 to 100. */
	private static JsonObject match(Map<String, String> form) {
		JsonObject reply = new JsonObject();
		String[] images = form.getOrDefault("images", "").split(",");
		BufferedImage a = images.length == 2 ? picture(images[0]) : null;
		BufferedImage b = images.length == 2 ? picture(images[1]) : null;
		// Any non-empty access_token is taken here, and the service's own tokens are not checked.
		// The face-recognition service gives error 110 also for a token it did not issue or that
		// has expired.
		if (form.get("access_token") == null || form.get("access_token").isEmpty()) {
			reply.addProperty("error_code", 110);
			reply.addProperty("error_msg", "Access token invalid or no longer valid");
		} else if (a == null || b == null) {
			reply.addProperty("error_code", 216201);
			reply.addProperty("error_msg", "image format error");
		} else {
			// the mean difference of the colours of a 16 by 16 grid of points, taken from 100
			double diff = 0;
			for (int y = 0; y < 16; y++) {
				for (int x = 0; x < 16; x++) {
					int p = a.getRGB(x * a.getWidth() / 16, y * a.getHeight() / 16);
					int q = b.getRGB(x * b.getWidth() / 16, y * b.getHeight() / 16);
					for (int shift = 0; shift < 24; shift += 8) {
						diff += Math.abs((p >> shift & 0xFF) - (q >> shift & 0xFF));
					}
				}
			}
			JsonObject score = new JsonObject();
			score.addProperty("index_i", "0");
			score.addProperty("index_j", "1");
			score.addProperty("score", Math.round(Math.max(0, 100 - diff / (16 * 16 * 3)) * 100) / 100.0);
			JsonArray result = new JsonArray();
			result.add(score);
			reply.addProperty("result_num", 1);
			reply.add("result", result);
		}
		reply.addProperty("log_id", System.currentTimeMillis());
		return reply;
	}

	private static BufferedImage picture(String base64) {
		try {
			return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
		} catch (IOException | IllegalArgumentException e) {
			return null;
		}
	}
}
