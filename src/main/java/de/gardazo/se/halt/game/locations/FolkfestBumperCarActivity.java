/*
 * Handles a bumper car ride. A character over the alcohol limit is turned away at once, with the
 * rejected situation and a long countdown to the comment screen. Otherwise the clip plays, and
 * once it is prepared decideNextSituation draws the outcome and stores it as the situation: a
 * crash the character caused, a crash by another car, a crash suffered, or a plain ride. A second
 * playback error draws the outcome with a zero countdown.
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
import de.gardazo.se.halt.game.locations.general.HelpSituationActivity;
import de.gardazo.se.halt.game.locations.general.HelpSituationCommentActivity;

/*
 * 16: Autoscooter, Zufall entscheidet ob es einen Crash gibt
 * 
   Wenn es keinen Crash gibt
   20: Auto kommt entgegen
   19: Unfall erlitten
   29: Zu betrunken für den Autoscooter
 */
public class FolkfestBumperCarActivity extends Situation{

	private long duration = 0;
	boolean firstTry = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_general_video);
		
		final VideoView video = (VideoView)findViewById(R.id.game_general_video_view);
		video.setVideoURI(Uri.parse("android.resource://"+getPackageName() + "/" + R.raw.game_folkfest_bumpercar));
		
		GameCharacter character = Game.getInstance().getGameCharacter();
		// The listeners are attached only in this branch; the rejected branch starts its countdown
		// without waiting for the clip.
		if(character.getAlcohol() <= GameCharacter.ALCOHOL_MAX_CAN_DRIVE_BUMPER_CAR){
			video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					if(firstTry){
						video.setVideoURI(Uri.parse("android.resource://"+getPackageName() + "/" + R.raw.game_folkfest_bumpercar_lq));
						firstTry = false;
					}else{
						decideNextSituation(0);
					}
					return true;
				}
			});
			
			video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					duration = video.getDuration();
					decideNextSituation((int)duration);
					video.start();
				}
			});	
		}else{
			Game.getInstance().setSituation(Game.FOLKFESTIVAL_BUMPER_CAR_REJECTED);
			startCountdown(HelpSituationCommentActivity.class, Game.CDT_LONG);
		}
	}
	
	/**
	 * The parameter shadows the field, so the zero passed after errors is used as given.
	 */
	private void decideNextSituation(int duration){
		if(hasToCrash()){
			Game.getInstance().setSituation(Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_CAUSED);
			startCountdown(FolkfestBumperCrashActivity.class, duration);
		}else{
			// Draws 0..99: 0..32 (33 values) gives a third-party crash, 33..65 (33) a suffered
			// crash, and 66..99 (34) no crash, with a null target and the situation left
			// unchanged.
			int followingSituation = (int)(Math.random() * 100);
			if(followingSituation < 33){
				Game.getInstance().setSituation(Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_THIRD_PARTY);
				startCountdown(HelpSituationActivity.class, duration);
			}else if(followingSituation < 66){
				Game.getInstance().setSituation(Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_SUFFERED1);
				startCountdown(FolkfestBumperCrashActivity.class, duration);
			}else{
				startCountdown(null, duration);
			}
		}
	}
	
	private boolean hasToCrash(){
		GameCharacter character = Game.getInstance().getGameCharacter();
		int crashCausedProbability = character.calculateCrashProbability();
		// The draw is 0..99 and is compared with <, so a probability of 25 makes 25 of the 100
		// values crash; 0 never crashes and 100 always does.
		if((int)(Math.random()*100) < crashCausedProbability){
			return true;
		}
		return false;
	}
}
