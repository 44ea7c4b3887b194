/*
 * Downloads run on a static pool of four threads that every ImageLoader shares, and each decoded
 * bitmap is posted back to the main looper through this instance's Handler. DisplayImage writes
 * the view's URL into the static views map before it queues work, and the posted step reads the
 * map again, so that map is what ties a request to its delivery.
 */
package com.quaterel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads images off the main thread and sets each one, on the main thread, on the view that
 * was last given its URL; a recycled view never gets an older URL's image.
 */
public class ImageLoader {

	private static final ExecutorService executor = Executors.newFixedThreadPool(4);
	// the URL each view was last given
	private static final Map<ImageView, String> views =
			Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		views.put(imageView, url);
		// The old image is cleared at once, and if the download yields null nothing is posted, so
		// the view stays empty.
		imageView.setImageDrawable(null);
		executor.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap == null) {
					return;
				}
				handler.post(new Runnable() {
					public void run() {
						// A later call for the same view has replaced its entry, so a result for
						// an older URL is dropped here.
						if (url.equals(views.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	// null when the image can't be had or decoded
	private static Bitmap download(String url) {
		try {
			// An empty or malformed URL throws MalformedURLException, which is an IOException, so
			// it also ends in null.
			InputStream input = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(input);
			} finally {
				input.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
