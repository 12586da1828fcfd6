package backend;

import java.util.Map;

/** Stand-in backend: the Level tab's calls (levels, upgrades). */
final class Level extends Area {
	Level(StubServer server) {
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
