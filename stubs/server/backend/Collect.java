package backend;

import java.util.Map;

/** Stand-in backend: collecting money (channels, orders, the card check) and the credit cards. */
final class Collect extends Area {
	Collect(StubServer server) {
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
