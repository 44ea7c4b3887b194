/*
 * Checks the portrait news list and the paths out of it. These cover launching through
 * SplashActivity, the category bar built from the menu feed, switching sections, row previews and
 * thumbnails, and opening a row in the pager. They also cover rotating to and from the cover-flow
 * screen and behaviour when the network is unreachable. Each test opens its screen with
 * Screens.open while the feed server is running, and follows started intents with Screens.follow.
 */
package com.quaterel;

import static com.quaterel.Screens.await;
import static com.quaterel.Screens.follow;
import static com.quaterel.Screens.text;
import static com.quaterel.Screens.extra;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import newsfeed.FeedServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void feed() throws Exception {
		FeedServer.serveAndProxy();
	}

	@Test
	public void launcherOpensHomeList() throws Exception {
		// The package manager resolves the launcher intent as Android would at launch.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.quaterel");
		SplashActivity splash = Screens.open(SplashActivity.class, launch);
		MainActivity main = follow(splash, MainActivity.class);
		assertTrue(splash.isFinishing());

		// The category buttons carry ids from 101 upward in feed order. homeMenu's child 0 is a
		// fixed first entry, present even with no feed, and it starts selected.
		assertEquals("Nasional", text(main.homeMenu, 101));
		assertEquals("Olahraga", text(main.homeMenu, 102));
		assertEquals("Teknologi", text(main.homeMenu, 103));
		assertTrue(main.homeMenu.getChildAt(0).isSelected());

		ListView list = (ListView) main.findViewById(R.id.ListViewId);
		ListAdapter rows = list.getAdapter();
		assertEquals(3, rows.getCount());
		final View row = rows.getView(0, null, list);
		assertEquals("Banjir di Jakarta", text(row, R.id.judul));
		// The preview is a leading space, the first 19 words and "..."; here the text is cut right
		// after its 19th word.
		assertEquals(" Hujan deras yang turun sejak semalam membuat banyak jalan di Jakarta tergenang air setinggi lutut orang dewasa dan lalu...", text(row, R.id.deskripsi));
		assertEquals("14 Desember 2026", text(row, R.id.tanggallist));
		assertNotNull(((ImageView) row.findViewById(R.id.sign)).getDrawable());
		// The thumbnail comes from a background download, so the test polls for it rather than
		// reading it once.
		await(() -> ((ImageView) row.findViewById(R.id.thumbnail)).getDrawable() != null);
	}

	@Test
	public void sectionButtonsSwitchTheList() {
		MainActivity main = Screens.open(MainActivity.class, extra("menu", "home"));
		ListView list = (ListView) main.findViewById(R.id.ListViewId);
		main.findViewById(102).performClick();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Timnas Menang", text(list.getAdapter().getView(0, null, list), R.id.judul));
		assertTrue(main.homeMenu.getChildAt(2).isSelected());
		assertFalse(main.homeMenu.getChildAt(0).isSelected());

		ListAdapter shown = list.getAdapter();
		main.findViewById(102).performClick();
		// Pressing the section already shown keeps the same adapter instance, so no reload
		// happens.
		assertSame(shown, list.getAdapter());

		main.findViewById(103).performClick();
		// Section 103's feed holds no rows, so the list shows an empty adapter rather than keeping
		// the previous one.
		assertEquals(0, list.getAdapter().getCount());

		main.findViewById(R.id.btn_home).performClick();
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(main.homeMenu.getChildAt(0).isSelected());
	}

	/**
	 * At 160 dp wide the category bar is wider than its view, so it has room to scroll.
	 */
	@Test
	@Config(qualifiers = "w160dp")
	public void arrowsScrollTheCategoryBarOnEachScreen() {
		// a phone's touch screen: no control takes focus from a tap
		((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
		scrolls(Screens.open(MainActivity.class, extra("menu", "home")), R.id.horizontalScroll, R.id.previous, R.id.next);
		scrolls(Screens.open(DetailViewActivity.class, extra("posisi", "home")), R.id.horizontalview, R.id.prevview, R.id.nextview);
		scrolls(Screens.open(CoverFlowExample.class, extra("menu", "home")), R.id.horizontalScrollflow, R.id.previousflow, R.id.nextflow);
	}

	private static void scrolls(Activity screen, int barId, int previousId, int nextId) {
		HorizontalScrollView bar = (HorizontalScrollView) screen.findViewById(barId);
		// Idles so the bar is laid out and its scroll range is known before the arrows are
		// pressed.
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(nextId).performClick();
		// Next must scroll right by some amount, and previous must bring the bar back exactly to
		// 0.
		assertTrue(bar.getScrollX() > 0);
		screen.findViewById(previousId).performClick();
		assertEquals(0, bar.getScrollX());
	}

	@Test
	public void tappingARowOpensItInThePager() {
		MainActivity main = Screens.open(MainActivity.class, extra("menu", "home"));
		main.findViewById(101).performClick();
		ListView list = (ListView) main.findViewById(R.id.ListViewId);
		// Row 1 is passed as both the position and the id.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals("Pemilu Daerah", ShadowToast.getTextOfLatestToast());
		DetailViewActivity detail = follow(main, DetailViewActivity.class);
		// After button 101 the section passed on is "1", and the tapped position becomes the
		// pager's focus.
		assertEquals("1", detail.posisi);
		assertEquals(1, detail.focus);
	}

	@Test
	public void turningThePhoneSwitchesScreensForTheSameMenu() {
		ActivityController<MainActivity> portrait = Robolectric.buildActivity(MainActivity.class, extra("menu", "2")).setup();
		// Rotating to landscape must finish this screen and start one that carries the same menu
		// value.
		portrait.configurationChange(orientation(Configuration.ORIENTATION_LANDSCAPE));
		assertTrue(portrait.get().isFinishing());
		Intent toFlow = shadowOf(portrait.get()).getNextStartedActivity();
		assertEquals("2", toFlow.getStringExtra("menu"));

		// The intent the list sent is used to build the cover-flow screen, as the app would.
		ActivityController<CoverFlowExample> landscape = Robolectric.buildActivity(CoverFlowExample.class, toFlow).setup();
		assertEquals("Timnas Menang", text(landscape.get().getWindow().getDecorView(), R.id.judulflow));
		landscape.configurationChange(orientation(Configuration.ORIENTATION_PORTRAIT));
		MainActivity back = follow(landscape.get(), MainActivity.class);
		// Rotating back must hand the same section to a new list screen.
		assertEquals("2", back.posisi);
	}

	private static Configuration orientation(int orientation) {
		// Copies the current configuration so that only the orientation differs in the change.
		Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		config.orientation = orientation;
		return config;
	}

	@Test
	public void helpersReadAFeedFieldAndAMenuIndex() {
		MainActivity main = Screens.open(MainActivity.class, extra("menu", "home"));
		assertEquals(Arrays.asList("Nasional", "Olahraga", "Teknologi", "Hiburan"),
				main.getStringJson("http://www.newsfeed.example/app/json/category_menu.json", "CATEGORIES", "CATEGORY_NAME"));
		// A known menu value maps to its index, here "2" to 2, while an unknown one such as "9"
		// falls back to 0.
		assertEquals(2, main.getPosisiMenu("2"));
		assertEquals(0, main.getPosisiMenu("9"));
	}

	@Test
	public void withNoFeedEachScreenOpensEmpty() throws Exception {
		// Every request inside this block is refused, so each screen must open with empty data:
		// only the fixed first bar entry, no rows, no pages and the empty cover-flow label.
		Screens.offline(() -> {
			MainActivity main = Screens.open(MainActivity.class, extra("menu", "home"));
			assertEquals(1, main.homeMenu.getChildCount());
			assertEquals(0, ((ListView) main.findViewById(R.id.ListViewId)).getAdapter().getCount());
			assertEquals(Arrays.asList(), main.getStringJson("http://www.newsfeed.example/app/json/category_menu.json", "CATEGORIES", "CATEGORY_NAME"));
			DetailViewActivity detail = Screens.open(DetailViewActivity.class, extra("posisi", "home"));
			assertEquals(0, ((ViewPager) detail.findViewById(R.id.myfivepanelpager)).getAdapter().getCount());
			CoverFlowExample flow = Screens.open(CoverFlowExample.class, extra("menu", "home"));
			assertEquals("Kategori Kosong", flow.text.getText().toString());
		});
	}

	@Test
	public void previewKeepsAtMost19WordsAndRecycledRowsShowTheirOwnImage() throws Exception {
		MainActivity main = Screens.open(MainActivity.class, extra("menu", "home"));
		ListView list = (ListView) main.findViewById(R.id.ListViewId);
		final View row = list.getAdapter().getView(0, null, list);
		// Reuses row for item 1, as a recycling ListView would, while item 0's download may still
		// be running.
		list.getAdapter().getView(1, row, list);
		// Item 1's text has only eight words, so nothing is cut but "..." is still added. The tab
		// that the cover-flow dialog keeps comes out here as a space.
		assertEquals(" Harga cabai di pasar naik dua kali lipat....", text(row, R.id.deskripsi));
		final ImageView thumbnail = (ImageView) row.findViewById(R.id.thumbnail);
		// item 1's image can't be had: item 0's must not arrive late in its place
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(thumbnail.getDrawable());
		list.getAdapter().getView(2, row, list);
		await(() -> thumbnail.getDrawable() != null);
		assertEquals(90, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
	}
}
