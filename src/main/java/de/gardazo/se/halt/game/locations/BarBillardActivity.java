/*
 * Plays the billiards outcome clip. decideBillardGame draws the outcome once in onCreate, updates
 * the game character and stores the outcome as the current situation. On the first playback error,
 * the error listener reads that situation back to pick the low quality clip for one retry. A
 * countdown to the comment screen then starts with the clip's length once it is prepared, or with
 * zero after a second error.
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
import de.gardazo.se.halt.game.locations.general.HelpSituationCommentActivity;

/*
 25: Zu betrunken zum Spielen
 23: Alki hat gewonnen
 24: Alki hat verloren
 */
public class BarBillardActivity extends Situation {

	/**
	 * Raw resource id of the clip being played; the retry replaces it.
	 */
	int videoResource;
	private long duration = 0;
	/**
	 * True until the first playback error, so a second error stops retrying.
	 */
	boolean firstTry = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_general_video);
		
		final VideoView video = (VideoView)findViewById(R.id.game_general_video_view);
		videoResource = decideBillardGame();
		
		video.setVideoURI(Uri.parse("android.resource://"+getPackageName() + "/" + videoResource));
			
		video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				if(firstTry){
					// retry once with the low quality video
					firstTry = false;
					// The _lq clip of the outcome already decided, which is not drawn or counted again.
					int situation = Game.getInstance().getSituation();
					videoResource = situation == Game.BAR_BILLARD_WIN ? R.raw.game_bar_billard_win_lq : situation == Game.BAR_BILLARD_LOSE ? R.raw.game_bar_billard_lose_lq : R.raw.game_bar_billard_too_drunk_lq;
					video.setVideoURI(Uri.parse("android.resource://"+getPackageName() + "/" + videoResource));
				}else{
					startCountdown(HelpSituationCommentActivity.class, 0);
				}
				return true;
			}
		});
		
		video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				duration = video.getDuration();
				// The countdown gets the clip length in milliseconds as VideoView reports it, so
				// the comment screen follows the clip's end.
				startCountdown(HelpSituationCommentActivity.class, (int)duration);
				video.start();
			}
		});
			
	}
	
	private int decideBillardGame(){
		int videoResource = 0;
		// A character over the limit skips the draw and gets the too-drunk outcome with
		// actionDone(false).
		if(Game.getInstance().getGameCharacter().getAlcohol() <= GameCharacter.ALCOHOL_MAX_CAN_PLAY_BILLARD){
			// The draw is 0..99 and is compared with <=, so a limit of 40 lets 41 of the 100
			// values win. A loss calls no actionDone.
			if((int)(Math.random()*100) <= GameCharacter.BILLARD_WIN_PROBABILITY){
				if(firstTry){
					videoResource = R.raw.game_bar_billard_win;
				}else{
					videoResource = R.raw.game_bar_billard_win_lq;
				}
				Game.getInstance().getGameCharacter().actionDone(true);
				Game.getInstance().setSituation(Game.BAR_BILLARD_WIN);
			}else{
				if(firstTry){
					videoResource = R.raw.game_bar_billard_lose;
				}else{
					videoResource = R.raw.game_bar_billard_lose_lq;
				}
				Game.getInstance().setSituation(Game.BAR_BILLARD_LOSE);
			}
		}else{
			if(firstTry){
				videoResource = R.raw.game_bar_billard_too_drunk;
			}else{
				videoResource = R.raw.game_bar_billard_too_drunk_lq;
			}
			Game.getInstance().getGameCharacter().actionDone(false);
			Game.getInstance().setSituation(Game.BAR_BILLARD_DRUNK);
		}
		return videoResource;
		
	}
}
