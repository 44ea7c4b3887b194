/*
 * Small helpers shared by the Robolectric tests. open takes a screen through setup (create, start
 * and resume), and follow checks and replays the intent a screen started. offline and await deal
 * with the network and with background threads.
 */
package com.quaterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Joins the screens as the app does: each one is built from the intent the previous one sent. */
final class Screens {

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent sent = shadowOf(from).getNextStartedActivity();
		// Fails with a NullPointerException if nothing was started, and fails the assertion if the
		// intent targets another class.
		assertEquals(screen.getName(), sent.getComponent().getClassName());
		return open(screen, sent);
	}

	static Intent extra(String name, String value) {
		return new Intent().putExtra(name, value);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Runs run with the app's HTTP requests sent to a closed port, as with no network. */
	static void offline(Runnable run) throws IOException {
		String port = System.getProperty("http.proxyPort");
		// Binding port 0 gets a free port, and closing it leaves nothing listening there, so
		// proxied requests are refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		try {
			run.run();
		} finally {
			// Restores the previous port even if run throws, so later tests reach the feed again.
			System.setProperty("http.proxyPort", port);
		}
	}

	/** Runs the main looper until done holds, for background downloads. */
	static void await(Callable<Boolean> done) throws Exception {
		// Polls up to 250 rounds of 20 ms, about 5 s in all, idling before each check so that
		// results posted from other threads are delivered.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}
}
