package android.net.http;

import org.apache.http.client.HttpClient;

/**
 * Stand-in for Android's old AndroidHttpClient, which the platform no longer ships: the app only
 * tests a client against this type and closes it.
 */
public abstract class AndroidHttpClient implements HttpClient {
	/**
	 * Does nothing in this stub, whereas the platform's close shuts down the client's connection
	 * manager.
	 */
	public void close() {
	}
}
