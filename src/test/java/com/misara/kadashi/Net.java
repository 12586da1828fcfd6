package com.misara.kadashi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.StubServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: the stand-in server, and waiting for replies on the main thread. */
public final class Net {
	private Net() {
	}

	public static StubServer server() throws IOException {
		return StubServer.start();
	}

	/** Runs the main thread until the condition holds; fails after ten seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}
}
