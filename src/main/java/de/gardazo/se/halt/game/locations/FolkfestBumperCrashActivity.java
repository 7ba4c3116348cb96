/*
 * Shows one still image of a bumper car crash, chosen from the current situation, then counts down
 * to the next screen. A caused crash leads straight to game over. A suffered crash sets the second
 * suffered stage and restarts this screen, which then shows the second image and goes on to game
 * over.
 */
package de.gardazo.se.halt.game.locations;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.Situation;
import de.gardazo.se.halt.game.locations.general.GameOverActivity;

/*
 * 18: Crash verursacht
 * 19: Crash erlitten, danach 30
 */

public class FolkfestBumperCrashActivity extends Situation{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_general_comment);
		
		RelativeLayout rl = (RelativeLayout)findViewById(R.id.game_general_comment_rl);
		View v = findViewById(R.id.game_general_comment_view);
		v.setVisibility(View.INVISIBLE);
		
		// Stays 0 for any other situation, and setBackgroundResource(0) then clears the
		// background; the target remains game over.
		int background = 0;
		Class<?> classToStart = GameOverActivity.class;
		
		switch(Game.getInstance().getSituation()){
		case Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_CAUSED:
			background = R.drawable.game_folkfestival_bumpercar_crash_caused;
			break;
		case Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_SUFFERED1:
			Game.getInstance().setSituation(Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_SUFFERED2);
			background = R.drawable.game_folkfestival_bumpercar_crash_suffered1;
			classToStart = FolkfestBumperCrashActivity.class;
			break;
		case Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_SUFFERED2:
			background = R.drawable.game_folkfestival_bumpercar_crash_suffered2;
			break;
		}
		
		rl.setBackgroundResource(background);
		startCountdown(classToStart, Game.CDT_LONG);
	}
}
