package backend;

import java.util.Map;

/** Stand-in backend: the Me tab's calls (version, push messages). */
final class Me extends Area {
	Me(StubServer server) {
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
