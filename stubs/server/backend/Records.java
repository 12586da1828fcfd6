package backend;

import java.util.Map;

/** Stand-in backend: the wallet records (balance, withdrawals, profit share, collections, merchants, rates). */
final class Records extends Area {
	Records(StubServer server) {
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
