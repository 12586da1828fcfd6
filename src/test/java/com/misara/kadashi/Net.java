package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misara.kadashi.activity.LoginActivity;
import com.misara.kadashi.activity.SecondActivity;
import com.misara.kadashi.util.Connect;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.StubServer;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** Test helper: the stand-in server and its accounts, the screens, and waiting for replies on the main thread. */
public final class Net {
	private Net() {
	}

	public static StubServer server() throws IOException {
		// Every helper calls this, and accounts added through one call are used by log-ins after
		// another. The tests rely on it returning the running server each time.
		return StubServer.start();
	}

	/** A new stand-in account with password "pw1234": status, level, verification step and inviter (a mobile) where given. */
	public static JsonObject account(String mobile, String status, String level, String step, String inviter) throws IOException {
		JsonObject account = server().addAccount(mobile, "pw1234");
		// names and values are parallel. A null value leaves the property unset, so the server's
		// own value stands.
		String[] names = {"status", "level", "ocr_auth_step", "inviter"};
		String[] values = {status, level, step, inviter};
		for (int i = 0; i < names.length; i++) {
			if (values[i] != null) {
				account.addProperty(names[i], values[i]);
			}
		}
		return account;
	}

	/** A paid collect order of this account. */
	public static void paid(JsonObject account, String money, String payType) throws IOException {
		StubServer server = server();
		// The new order's id is what gets marked paid.
		server.markPaid(server.addOrder(account.get("id").getAsString(), money, "collect", payType).get("id").getAsString());
	}

	/** Logs the account in with "pw1234", waiting until the log-in screen starts the next one. */
	public static void logIn(JsonObject account) throws Exception {
		next(logIn(account.get("mobile").getAsString(), "pw1234"));
	}

	/**
	 * Logs in through the log-in screen.
	 *
	 * @return the screen, after it has started the next one or shown a failure
	 */
	public static LoginActivity logIn(String mobile, String password) throws Exception {
		// Makes sure the server is up before the screen sends the log-in.
		server();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.username_et)).setText(mobile);
		((EditText) login.findViewById(R.id.password_et)).setText(password);
		login.findViewById(R.id.login_bt).performClick();
		return login;
	}

	/** The next activity the screen starts, waiting for it. */
	public static Intent next(android.app.Activity screen) throws InterruptedException {
		// A one-slot array, so the lambda can keep what it read.
		Intent[] next = new Intent[1];
		// getNextStartedActivity consumes the intent, so it is stored at the moment it is read, or
		// it would be lost.
		await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The main screen SecondActivity on this tab, once the view is there. */
	public static SecondActivity main(int tab, int view) throws InterruptedException {
		SecondActivity main = Robolectric.buildActivity(SecondActivity.class).setup().get();
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
		// The tab's views are built by posted work, so this waits for the given view.
		await(() -> main.findViewById(view) != null);
		return main;
	}

	/** Logs the account in and opens the main screen on this tab, once the view is there. */
	public static SecondActivity main(JsonObject account, int tab, int view) throws Exception {
		logIn(account);
		return main(tab, view);
	}

	/** Taps the view and returns the screen that it starts, running, checked to be of this type. */
	public static <T extends Activity> T open(Activity screen, int id, Class<T> type) throws InterruptedException {
		screen.findViewById(id).performClick();
		return started(screen, type);
	}

	/** The next screen that this one starts, waited for, checked to be of this type, and running. */
	public static <T extends Activity> T started(Activity screen, Class<T> type) throws InterruptedException {
		Intent next = next(screen);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** The list (or grid) of the screen, once it has its adapter. */
	@SuppressWarnings("unchecked")
	public static <T extends AdapterView<?>> T list(Activity screen, int id) throws InterruptedException {
		// Waits for both the view and its adapter, since the adapter comes with a reply.
		await(() -> screen.findViewById(id) != null && ((AdapterView<?>) screen.findViewById(id)).getAdapter() != null);
		return (T) screen.findViewById(id);
	}

	/** The text of the screen's TextView; "" while there is none. */
	public static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** The text of the TextView below this view; "" while there is none. */
	public static String text(View parent, int id) {
		TextView view = parent.findViewById(id);
		// "" rather than null lets waits poll text before the view exists.
		return view == null ? "" : view.getText().toString();
	}

	/** Runs the main thread until the condition holds; fails after twenty seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// Wall-clock deadline of twenty seconds, e.g. fifty 50 ms idles take only 2.5 s of it.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			// The last toast often carries the server's error, so it goes in the failure message.
			assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
			// Advances the main looper 50 ms so delayed posts run. The sleep gives network threads
			// real time to answer.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	/**
	 * Lets the replies still on their way reach this test's screens, not the next test's start;
	 * screen tests call it after each test.
	 */
	public static void settle() throws InterruptedException {
		// Reaches the "client" and "threadPool" fields by name, so it breaks if either field is
		// renamed.
		ThreadPoolExecutor pool = ReflectionHelpers.getField(ReflectionHelpers.getField(Connect.getInstance(), "client"), "threadPool");
		await(() -> {
			shadowOf(Looper.getMainLooper()).idle();
			// Settled only when no request is running, none is queued, and the main looper has
			// nothing left.
			return pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
		});
	}
}
