/*
 * Opens DetailViewActivity with a posisi extra and an int fokus extra. It checks the ViewPager's
 * pages, the reload when another section is chosen, the description text, and the zoom path that
 * runs through BumperActivity to VideoActivity. Timed steps are driven with idleFor on the main
 * looper rather than by real waiting.
 */
package com.quaterel;

import static com.quaterel.Screens.follow;
import static com.quaterel.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import java.time.Duration;

import newsfeed.FeedServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailViewActivityTest {

	@Before
	public void feed() throws Exception {
		FeedServer.serveAndProxy();
	}

	private static DetailViewActivity pager(String posisi, int fokus) {
		// Builds the intent by hand because fokus is an int, and Screens.extra only carries one
		// string.
		return Screens.open(DetailViewActivity.class, new Intent().putExtra("posisi", posisi).putExtra("fokus", fokus));
	}

	/** The pager's page whose title is title. */
	private static View page(DetailViewActivity detail, String title) {
		// Idles first so the pager has created its pages. Only pages that are present as children
		// can be found; otherwise an AssertionError names the missing title.
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = (ViewPager) detail.findViewById(R.id.myfivepanelpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (text(pager.getChildAt(i), R.id.detailjudulview).equals(title)) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page " + title);
	}

	@Test
	public void pagerShowsTheSectionFromFokusAndReloadsAtPageZero() {
		DetailViewActivity detail = pager("home", 2);
		ViewPager pager = (ViewPager) detail.findViewById(R.id.myfivepanelpager);
		assertEquals(3, pager.getAdapter().getCount());
		// The pager opens at the fokus index, here 2 of 3.
		assertEquals(2, pager.getCurrentItem());
		View page = page(detail, "Kereta Baru Diuji");
		assertEquals("12 Desember 2026", text(page, R.id.tanggalview));
		assertEquals("Foto: Kereta Baru Diuji", text(page, R.id.captionview));

		detail.findViewById(102).performClick();
		assertEquals(2, pager.getAdapter().getCount());
		// Switching section resets the pager to page 0 instead of keeping index 2.
		assertEquals(0, pager.getCurrentItem());
		page(detail, "Timnas Menang");

		detail.findViewById(103).performClick();
		assertEquals(0, pager.getAdapter().getCount());
		detail.findViewById(R.id.btnview_home).performClick();
		assertEquals(3, pager.getAdapter().getCount());
	}

	@Test
	public void descriptionDropsLinesUnder5CharactersButAFullStop() {
		View page = page(pager("home", 0), "Banjir di Jakarta");
		assertEquals("Hujan deras yang turun sejak semalam membuat banyak jalan di Jakarta tergenang air setinggi lutut orang dewasa dan lalu lintas macet total pagi ini.\n \n.\n \nWarga diminta waspada.",
				text(page, R.id.detailnewsview));
	}

	@Test
	public void zoomPlaysTheItemsVideoAfterTheBumper() {
		DetailViewActivity detail = pager("home", 0);
		ImageView noVideo = (ImageView) page(detail, "Harga Cabai Naik").findViewById(R.id.zoomview);
		// An item with no video gets neither a zoom image nor a click listener.
		assertNull(noVideo.getDrawable());
		assertFalse(noVideo.hasOnClickListeners());

		ImageView zoom = (ImageView) page(detail, "Banjir di Jakarta").findViewById(R.id.zoomview);
		assertNotNull(zoom.getDrawable());
		zoom.performClick();
		BumperActivity bumper = follow(detail, BumperActivity.class);
		// Advances 2.5 s of looper time, after which the countdown reads "3".
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals("3", text(bumper.getWindow().getDecorView(), R.id.countdown));
		// Four more seconds, 6.5 s in all, are enough for the bumper to finish and start
		// VideoActivity with the item's video path.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(bumper.isFinishing());
		VideoActivity video = follow(bumper, VideoActivity.class);
		VideoView view = (VideoView) video.findViewById(R.id.videoview);
		assertEquals("http://www.newsfeed.example/video/banjir.mp4", shadowOf(view).getVideoPath());
	}

	@Test
	public void leavingTheBumperStopsItsCountdown() {
		ActivityController<BumperActivity> bumper = Robolectric.buildActivity(BumperActivity.class, Screens.extra("video", "v.mp4")).setup();
		// Takes the bumper through pause, stop and destroy right after it starts. Idling 7 s,
		// longer than the 6.5 s above, must then start nothing.
		bumper.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		assertNull(shadowOf(bumper.get()).getNextStartedActivity());
	}

	@Test
	public void anEmptyVideoPathSaysThereIsNoVideo() {
		Screens.open(VideoActivity.class, Screens.extra("video", ""));
		// An empty video extra must give the no-video toast.
		assertEquals("Tidak ada Video", ShadowToast.getTextOfLatestToast());
	}
}
