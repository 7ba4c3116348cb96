/*
 * Plays the dance clip, then picks at random what follows: a brawl, a drunk-help situation or
 * neither. Once the clip is prepared it starts, and decideNextSituation times its countdown with
 * the clip length. If the low quality retry also fails, the same choice runs with a duration of
 * zero.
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

/*
 * 27: Betrunkene komische Bewegungen
 * 28: Schlägerei
 */
public class DiscoDanceActivity extends Situation{

	private long duration = 0;
	boolean firstTry = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_general_video);
		
		final VideoView video = (VideoView)findViewById(R.id.game_general_video_view);
		video.setVideoURI(Uri.parse("android.resource://"+getPackageName() + "/" + R.raw.game_disco_dance));
			
		video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				if(firstTry){
					video.setVideoURI(Uri.parse("android.resource://"+getPackageName() + "/" + R.raw.game_disco_dance_lq));
					firstTry = false;
				}else{
					decideNextSituation();
				}
				return true;
			}
		});
		
		video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				duration = video.getDuration();
				video.start();
				// Runs after duration is set, because decideNextSituation reads that field for its
				// countdown.
				decideNextSituation();
			}
		});
			
	}

	private void decideNextSituation(){
		GameCharacter character = Game.getInstance().getGameCharacter();
		Class<?> classToStart = null;
		
		int brawlProbability = character.calculateDiscoBrawlProbability();
		int drunkProbability = character.calculateDiscoDrunkProbability();
		
		// Math.round over 0..100 gives 101 values, with the two ends at half weight. With brawl 10
		// and drunk 20, draws 0..9 pick the brawl, 10..29 the help case, and 30..100 leave the
		// target null.
		int random = (int)Math.round(Math.random() * 100);
		if(random < brawlProbability){
			Game.getInstance().setSituation(Game.DISCO_DANCESITUATION_BRAWL);
			classToStart = HelpSituationActivity.class;
		}else if(random < brawlProbability + drunkProbability){
			Game.getInstance().setSituation(Game.DISCO_DANCESITUATION_HELP);
			classToStart = HelpSituationActivity.class;
		}
		// Both picked cases use HelpSituationActivity and differ only in the stored situation;
		// otherwise the target stays null and the situation is not changed here.
		startCountdown(classToStart, (int)duration);
	}
		
}
