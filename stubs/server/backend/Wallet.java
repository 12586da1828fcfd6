package backend;

import java.util.Map;

/** Stand-in backend: the Wallet tab's calls (totals, tiles, ads, pay types, news, More). */
final class Wallet extends Area {
	Wallet(StubServer server) {
		super(server);
	}

	@Override
	Object answer(String path, Map<String, String> form) {
		switch (path) {
		default:
			return null;
		}
	}
}
