/*
 * Forwards at once to MainActivity with the menu extra "home" and then finishes, so Back from the
 * list does not return here.
 */
package com.quaterel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher activity: opens the news list on the home section.
 */
public class SplashActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("menu", "home");
		startActivity(intent);
		finish();
	}
}
