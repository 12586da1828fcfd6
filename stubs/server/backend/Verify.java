package backend;

import java.util.Map;

/** Stand-in backend: real-name verification (uploads, ID and bank card checks, profile, face match). */
final class Verify extends Area {
	Verify(StubServer server) {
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
