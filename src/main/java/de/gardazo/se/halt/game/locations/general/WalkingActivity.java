package de.gardazo.se.halt.game.locations.general;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Situation;

/**
 * Plays the walking animation and sets the transition to the next activity
 * after the duration of the animation
 *
 */
public class WalkingActivity extends Situation{
	/**
	 * Intent extra holding the Class of the activity to open once walking is done.
	 */
	public static final String KEY = "nextActivity";

	private long duration = 0;
	Bundle extras;
	/**
	 * Guards the fallback, so a second failing video skips ahead instead of retrying over and
	 * over.
	 */
	boolean firstTry = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_general_video);
		extras = getIntent().getExtras();

		// video view
		final VideoView video = (VideoView) findViewById(R.id.game_general_video_view);
		video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.game_general_walking));

		video.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// try the alternative video once, then skip to the next activity
					if(firstTry) {
						video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.game_general_walking_lq));
						firstTry = false;
					}
					else {
						startCountdown((Class<?>) extras.get(KEY), 0);
					}
					// Returning true marks the error as handled, so VideoView shows no error
					// dialog of its own.
					return true;
				}

		});
		
		video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				// get the duration of the video loaded by the mediaplayer to add it to the countdown
				Bundle extras = getIntent().getExtras();
				// The countdown matches the video length in milliseconds, so the next activity
				// starts as the video ends.
				duration = video.getDuration();
				startCountdown((Class<?>) extras.get(KEY), (int)duration);

				video.start();
			}
		});
	}
	
}
