/*
 * Plays the bet clip, and every ending leads to the game over screen. When the clip is prepared,
 * or when the low quality retry also fails, ruinScore adds alcohol and a countdown to game over
 * starts with the clip length or with zero.
 */
package de.gardazo.se.halt.game.locations;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.GameCharacter;
import de.gardazo.se.halt.game.Situation;
import de.gardazo.se.halt.game.locations.general.GameOverActivity;

/*
 * Lose result simply adds alcohol to the character
 */
public class BarRegularsBetActivity extends Situation {

	private long duration = 0;
	/**
	 * Cleared on the first playback error, so only one retry with the low quality clip happens.
	 */
	boolean firstTry = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_general_video);
		
		final GameCharacter character = Game.getInstance().getGameCharacter();
		final VideoView video = (VideoView)findViewById(R.id.game_general_video_view);
		
		video.setVideoURI(Uri.parse("android.resource://"+getPackageName() + "/" + R.raw.game_bar_regulars_bet));
		
		video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				if(firstTry){
					video.setVideoURI(Uri.parse("android.resource://"+getPackageName() + "/" + R.raw.game_bar_regulars_bet_lq));
					firstTry = false;
				}else{
					ruinScore(character);
					startCountdown(GameOverActivity.class, 0);
				}
				return true;
			}
		});
		
		video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				// The alcohol is added before playback starts, so the character's state is already
				// final while the clip runs.
				ruinScore(character);
				duration = video.getDuration();
				startCountdown(GameOverActivity.class, (int)duration);
				video.start();
			}
		});
	}
	
	/**
	 * Calls acceptAlcohol twenty times; the effect of each call is defined in GameCharacter.
	 */
	private void ruinScore(GameCharacter character){
		for (int i = 0; i < 20; i++) {
			character.acceptAlcohol();
		}
	}
}
