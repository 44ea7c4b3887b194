/*
 * Drives the landscape cover-flow screen under Robolectric against the local feed. The first test
 * opens CoverFlowExample with a menu extra and flushes the main looper. It then swipes and taps
 * with synthetic events and checks the covers, the title label, the info dialog and the intent
 * sent to DetailViewActivity. The second test walks through sections whose feeds hold no news and
 * expects the empty label every time.
 */
package com.quaterel;

import static com.quaterel.Screens.extra;
import static com.quaterel.Screens.follow;
import static com.quaterel.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.util.CoverFlow;

import newsfeed.FeedServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoverFlowExampleTest {

	@Before
	public void feed() throws Exception {
		// Starts the feed server once per JVM and routes this JVM's HTTP through it; later calls
		// return at once.
		FeedServer.serveAndProxy();
	}

	private static String label(CoverFlowExample flow) {
		return flow.text.getText().toString();
	}

	private static Bitmap cover(CoverFlow coverFlow, int position) {
		return ((BitmapDrawable) ((ImageView) coverFlow.getChildAt(position)).getDrawable()).getBitmap();
	}

	/**
	 * Sends only a DOWN and an UP at the view's vertical middle, which is all CoverFlow compares.
	 * A 150 px gap is past the touch slop, while a zero gap counts as a tap.
	 */
	private static void touch(View view, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
	}

	@Test
	public void coversSwipeAndOpenTheSelectedItem() {
		// as on a device, bytes that are no image decode to null
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		CoverFlowExample flow = Screens.open(CoverFlowExample.class, extra("menu", "home"));
		// Runs the tasks queued on the main looper before the covers are read.
		shadowOf(Looper.getMainLooper()).idle();
		CoverFlow coverFlow = (CoverFlow) flow.findViewById(R.id.coverflow);
		assertEquals(3, coverFlow.getChildCount());
		// each image scaled to 75x75 with its reflection below; the missing one falls back to the
		// bundled 120x90 placeholder
		assertEquals(75, cover(coverFlow, 0).getWidth());
		assertEquals(112, cover(coverFlow, 0).getHeight());
		assertEquals(120, cover(coverFlow, 1).getWidth());
		assertEquals("Banjir di Jakarta", label(flow));

		float centre = coverFlow.getWidth() / 2f;
		// A leftward drag of 150 moves the selection from 0 to 1, and the label follows the
		// selection.
		touch(coverFlow, centre, centre - 150);
		assertEquals("Harga Cabai Naik", label(flow));
		// Lets the layout requested by the new selection run, so that cover 1 sits under the
		// centre for the tap that follows.
		shadowOf(Looper.getMainLooper()).idle();
		touch(coverFlow, centre, centre);
		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue(info.isShowing());
		assertEquals("Harga Cabai Naik", text(info.getWindow().getDecorView(), R.id.judulinfo));
		assertEquals("Harga cabai di pasar\tnaik dua kali lipat.", text(info.getWindow().getDecorView(), R.id.infoflow));
		info.findViewById(R.id.moreflow).performClick();
		DetailViewActivity detail = follow(flow, DetailViewActivity.class);
		assertEquals("home", detail.posisi);
		// The detail screen receives the section and the index of the cover that was open.
		assertEquals(1, detail.focus);
		info.findViewById(R.id.closeflow).performClick();
		assertFalse(info.isShowing());

		// The control with id 101 switches the screen to another feed, which here has two items.
		flow.findViewById(101).performClick();
		assertEquals(2, coverFlow.getChildCount());
		assertEquals("Sidang Kabinet", label(flow));
		// an empty image URL and an image that doesn't decode get the placeholder
		flow.findViewById(102).performClick();
		assertEquals(120, cover(coverFlow, 0).getWidth());
		assertEquals(120, cover(coverFlow, 1).getWidth());
		// The home control brings back the first section's three covers.
		flow.findViewById(R.id.btnflow_home).performClick();
		assertEquals(3, coverFlow.getChildCount());
	}

	@Test
	public void aSectionWithNoNewsShowsNoCover() {
		// Section "3" yields no covers, and the label then shows the empty text instead of a
		// title.
		CoverFlowExample flow = Screens.open(CoverFlowExample.class, extra("menu", "3"));
		CoverFlow coverFlow = (CoverFlow) flow.findViewById(R.id.coverflow);
		assertEquals(0, coverFlow.getChildCount());
		assertEquals("Kategori Kosong", label(flow));

		flow.findViewById(R.id.btnflow_home).performClick();
		flow.findViewById(103).performClick();
		assertEquals(0, coverFlow.getChildCount());
		assertEquals("Kategori Kosong", label(flow));
		// a feed that holds no news
		flow.findViewById(104).performClick();
		assertEquals(0, coverFlow.getChildCount());
		assertEquals("Kategori Kosong", label(flow));
	}
}
