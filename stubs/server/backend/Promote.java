package backend;

import java.util.Map;

/** Stand-in backend: the Promote tab's calls (posters, share links, material). */
final class Promote extends Area {
	Promote(StubServer server) {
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
