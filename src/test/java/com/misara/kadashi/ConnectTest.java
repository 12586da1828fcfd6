/*
 * Sends one request through Connect and records which callback of the listener ran. send blocks
 * until either callback sets done, and onFailure keeps its message in failure for the checks. The
 * cases are a port on the local machine where nothing answers, a reply that is not the expected
 * envelope, and a call that the stub server refuses with a message.
 */
package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Connect's failure path: what reaches onFailure when no good reply comes. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
	private String failure;
	private boolean done;

	private void send(String url) throws InterruptedException {
		Connect.getInstance().httpUtil(new RequestParam(url, null, RuntimeEnvironment.getApplication(), 2),
				new Connect.OnResponseListener() {
					@Override
					public void onSuccess(Object result) {
						done = true;
					}

					@Override
					public void onFailure(String message) {
						failure = message;
						done = true;
					}
				});
		Net.await(() -> done);
	}

	@Test
	public void unreachableServerGivesTheErrorText() throws Exception {
		send("http://127.0.0.1:1/api.php/user/logins");
		assertNotNull(failure);
		assertFalse(failure.isEmpty());
	}

	@Test
	public void replyThatIsNotTheEnvelopeIsAFailure() throws Exception {
		Net.server();
		// This path gives a reply that is not the envelope, and that is treated as a failure
		// rather than passed to onSuccess.
		send(AppConfig.SERVER_HOST_new + "api.php/user/verify/mobile/1/id/1");
		assertNotNull(failure);
	}

	@Test
	public void refusedCallGivesTheServersMessage() throws Exception {
		Net.server();
		send(AppConfig.SERVER_HOST_new + "api.php/user/logins");
		// The log-in is sent with no mobile parameter, and the server's refusal text reaches
		// onFailure unchanged.
		assertEquals("缺少参数 mobile", failure);
	}
}
