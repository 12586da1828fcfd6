package backend;

import java.util.Map;

/** Stand-in backend: the old host's query-style calls of the screens that nothing reaches. */
final class Legacy extends Area {
	Legacy(StubServer server) {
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
