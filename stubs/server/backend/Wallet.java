package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the Wallet tab's calls (tiles, ads, pay types, news, More) from the catalogues
 * of data.json "wallet", and the pages that its web tiles and articles open. Picture and page paths
 * of the catalogues are on this server.
 */
final class Wallet extends Area {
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
