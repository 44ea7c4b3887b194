/*
 * Shows a full-screen countdown of about six seconds, updating a text view once per second. When
 * it runs out, it opens VideoActivity with the same "video" extra this screen was started with,
 * then closes itself so back does not return here.
 */
package com.quaterel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.TextView;

public class BumperActivity extends Activity {
	CountDownTimer timer;

	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.bumperview);
	        final TextView mTextField = (TextView) findViewById(R.id.countdown);
		     // Ticks every 1000 ms over 6000 ms. Integer division truncates, so 4300 ms left shows
		     // "4".
		     timer = new CountDownTimer(6000, 1000) {

		    	     public void onTick(long millisUntilFinished) {
		    	         mTextField.setText(millisUntilFinished / 1000+"");
		    	     }

		    	     public void onFinish() {		    	
		    	    	 Intent sender = getIntent();
			    	     String video= sender.getExtras().getString("video");
			    	    		
				  		   Intent intent = new Intent();
				  		   intent.putExtra("video", video);
				  		   intent.setClass(BumperActivity.this, VideoActivity.class);
				  		   startActivity(intent);      	   
				  		   finish();
		    	     }
		    	  }.start();
	    }

	 @Override
	    public void onDestroy() {
	        // Leaving the screen, by back or by turning it, stops the countdown with it.
	        timer.cancel();
	        super.onDestroy();
	    }

}
