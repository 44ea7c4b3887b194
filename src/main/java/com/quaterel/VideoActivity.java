/*
 * Plays the video named by the launching intent's "video" extra, with on-screen media controls.
 * When that extra is empty, it shows a toast and plays nothing.
 */
package com.quaterel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

public class VideoActivity extends Activity {
	VideoView mVideoView;
	String path;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.video);
		 Intent sender = getIntent();
		// The launcher must supply the "video" extra, or path is null and the checks below throw.
		String path = sender.getExtras().getString("video");

        mVideoView = (VideoView) findViewById(R.id.videoview);

        Uri video = Uri.parse(path);
		if(path.equals("")){
			Toast.makeText(VideoActivity.this, "Tidak ada Video", Toast.LENGTH_LONG).show();
		}else{
        mVideoView.setVideoPath(path);
     
      // The controller is anchored to the video view so its play and seek controls appear over it.
      MediaController mc = new MediaController(this);
      mc.setAnchorView(mVideoView);
      mVideoView.setMediaController(mc);
      mVideoView.setVideoURI(video);

      mVideoView.requestFocus();
      mVideoView.bringToFront();
      mVideoView.start();
		}
	}

}
