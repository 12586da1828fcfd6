package backend;

import java.util.Map;

/** One part of the stand-in backend: the calls of one part of the app, on the server's records. */
abstract class Area {
	final StubServer server;

	Area(StubServer server) {
		this.server = server;
	}

	/**
	 * The reply to a call of this part: a JSON envelope, or a String that is sent as an HTML page;
	 * null when the path is not one of its calls. A refused call throws StubServer.Refusal.
	 */
	abstract Object answer(String path, Map<String, String> form);
}
