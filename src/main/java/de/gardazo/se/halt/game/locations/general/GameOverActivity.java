/*
 * Shows a game-over image and line of text, then after a Game.CDT_LONG countdown moves on to
 * HighscoreActivity. The background and text fields are first filled by a random pick, then partly
 * or fully overwritten depending on the Game situation in which the game ended.
 */
package de.gardazo.se.halt.game.locations.general;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.GameCharacter;
import de.gardazo.se.halt.game.HighscoreActivity;
import de.gardazo.se.halt.game.Situation;

public class GameOverActivity extends Situation{
	private int background;
	private String text;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_general_comment);
		// Must follow setContentView, since setBackground looks up views of that layout.
		setBackground();

		this.startCountdown(HighscoreActivity.class, Game.CDT_LONG);
	}
	
	private void setBackground() {
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.game_general_comment_rl);
		TextView textView = (TextView) findViewById(R.id.game_general_comment_text);
		// Random pick first, so the cases below that set only the background (disco bar, caused
		// crash) keep the random text, and the default case keeps both.
		setRandomBackgroundAndText();

		switch (Game.getInstance().getSituation()) {
			case Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_SUFFERED1:
			case Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_SUFFERED2:
				GameCharacter character = Game.getInstance().getGameCharacter();
				// Rescued with alcohol above zero leads to the ambulance ending, rescued and sober
				// to going home; without help the character dies.
				if (character.willGetHelp()) {
					if(character.getAlcohol() > 0) {
						background = R.drawable.game_general_gameover_ambulance;
						text = getString(R.string.game_folkfest_bumper_crash_suffered_ambulance);
					} else {
						background = R.drawable.game_folkfestival_gohome;
						text = getString(R.string.game_folkfest_bumper_crash_suffered_gohome);
					}
				}
				else {
					background = R.drawable.game_folkfestival_bumpercar_crash_suffered_dead;
					text = getString(R.string.game_folkfest_bumper_crash_suffered_dead);
				}
				break;
			case Game.DISCO_BARSITUATION:
				background = R.drawable.game_bar_death;
				break;
			case Game.BAR_REGULAR_TABLE:
				background = R.drawable.game_bar_death;
				text = getString(R.string.game_bar_regulars_death_text);
				break;
			case Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_CAUSED:
				background = R.drawable.game_folkfestival_bumpercar_crash_caused_dead;
				break;
			default:
				break;
		}
		rl.setBackgroundResource(background);
		textView.setText(text);
	}
	
	private void setRandomBackgroundAndText() {
		double random = Math.random();

		// Math.random() lies in [0, 1): 0.2 gives death, 0.5 runover, 0.9 ambulance; the last band
		// spans 0.66 up to 1.
		if(random < 0.33) {
			background = R.drawable.game_general_gameover_death;
			text = getString(R.string.game_gameover_death);
		} else if(random < 0.66) {
			background = R.drawable.game_general_gameover_runover;
			text = getString(R.string.game_gameover_runover);
		} else {
			background = R.drawable.game_general_gameover_ambulance;
			text = getString(R.string.game_gameover_ambulance);
		}		
	}
}
