/*
 * Walks the same launch path as the launcher test, SplashActivity then MainActivity, but prints
 * instead of asserting. Its only check is the intent check inside Screens.follow.
 */
package com.quaterel;

import static com.quaterel.Screens.follow;
import static com.quaterel.Screens.text;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import newsfeed.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not part of the test run): starts the feed stand-in, launches the
 * app as Android would and prints what the news list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Starts the feed server itself, since this class has no @Before.
		FeedServer.serveAndProxy();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.quaterel");
		MainActivity main = follow(Screens.open(SplashActivity.class, launch), MainActivity.class);
		// Starts at 1 to skip homeMenu's fixed first entry and print only the category buttons.
		for (int i = 1; i < main.homeMenu.getChildCount(); i++) {
			System.out.println("[" + ((TextView) main.homeMenu.getChildAt(i)).getText() + "]");
		}
		ListView list = (ListView) main.findViewById(R.id.ListViewId);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh with no view to reuse, and thumbnails are not waited for
			// because only text is printed.
			View row = list.getAdapter().getView(i, null, list);
			System.out.println(text(row, R.id.judul) + " | " + text(row, R.id.deskripsi) + " | " + text(row, R.id.tanggallist));
		}
	}
}
