/*
 * Shows the comment that follows a decision, then calls startCountdown with no target class. The
 * decision arrives as a boolean intent extra under HELP_ACTION_STATUS, which HelpSituationActivity
 * sets; together with the current Game situation it selects the background and a fixed or randomly
 * drawn text, into which injectName fills the name before display.
 */
package de.gardazo.se.halt.game.locations.general;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.Situation;

public class HelpSituationCommentActivity extends Situation{
	/**
	 * Extra key shared with HelpSituationActivity; its value is true when the helping button was
	 * pressed.
	 */
	public static final String HELP_ACTION_STATUS = "de.gardazo.se.halt.game.status";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_general_comment);
		// true means that the action was good (actually a help action)
		boolean rightDecision = false;
		// check if intent contained information from last helpSituationActivity
		Bundle b = getIntent().getExtras();
		// Without extras, or without this key, the decision stays false and is treated as the
		// wrong choice.
		if(b != null) {
			rightDecision = b.getBoolean(HELP_ACTION_STATUS);
		}
		
		RelativeLayout rl 	= (RelativeLayout) findViewById(R.id.game_general_comment_rl);
		TextView textView 	= (TextView) findViewById(R.id.game_general_comment_text);
		
		int background  	= 0;
		String text			= "";
		// default duration of the comment
		int duration		= Game.CDT_LONG;

		// Folk-festival rejection and the three billiard cases ignore the decision; their comment
		// depends only on the situation.
		switch (Game.getInstance().getSituation()) {
		case Game.FOLKFESTIVAL_BUMPER_CAR_REJECTED:
			background = R.drawable.game_folkfestival_bumpercar_rejected;
			text = getString(R.string.game_folkfest_bumper_rejected_text);
			break;
		case Game.BAR_BILLARD_DRUNK:
			background = R.drawable.game_bar_billard_fail;
			text = getRandomArrayEntry(R.array.billard_drunk_blames);
			break;
		case Game.BAR_BILLARD_WIN:
			background = R.drawable.game_bar_billard_success;
			text = getRandomArrayEntry(R.array.billard_compliment);
			break;
		case Game.BAR_BILLARD_LOSE:
			background = R.drawable.game_bar_billard_success;
			text = getRandomArrayEntry(R.array.billard_cheer_up);
			break;
		case Game.DISCO_DANCESITUATION_HELP:
			if(rightDecision) {
				background = R.drawable.game_disco_success;
				text = getRandomArrayEntry(R.array.compliments);
			} else {
				background = R.drawable.game_disco_fail;
				text = getRandomArrayEntry(R.array.blames);
			}
			break;
		case Game.DISCO_DANCESITUATION_BRAWL:
			if(rightDecision) {
				background = R.drawable.game_disco_success;
				text = getString(R.string.game_disco_dance_brawl_right_comment);
			} else {
				background = R.drawable.game_disco_brawl_fail;
				text = getString(R.string.game_disco_dance_brawl_wrong_comment);
			}
			break;
		case Game.HOUSEPARTY_BEDROOM_SITUATION:
			// determines wether a comment is shown or not at all. Will be not for negative help action
			if(rightDecision) {
				background = R.drawable.game_houseparty_bedroom_love;
				text = getString(R.string.game_houseparty_bedroom_love);
			}
			else {
				// Background stays 0 and text stays empty, and the countdown gets a duration of 0
				// instead of Game.CDT_LONG.
				duration = 0;
			}
			break;
		default:
			// Any other situation, such as the park dog or drunken-person scenes, gets a general
			// thumbs-up with a compliment or a thumbs-down with a blame.
			if(rightDecision) {
				background = R.drawable.game_general_thumgsup;
				text = getRandomArrayEntry(R.array.compliments);
			}
			else {
				background = R.drawable.game_general_thumgsdown;
				text = getRandomArrayEntry(R.array.blames);
			}
			break;
		}

		rl.setBackgroundResource(background);
		textView.setText(injectName(text));
		// start countdown to return to the last situation activity
		this.startCountdown(null, duration);
	}
	
	
}
