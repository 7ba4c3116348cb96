package de.gardazo.se.halt.game.locations.general;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.Situation;

/**
 * Two-choice help screen. Its story, labels and picture depend on Game's current situation, and
 * the chosen answer is reported to the game character.
 */
public class HelpSituationActivity extends Situation{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_general_question_answer);
		
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.game_question_answer_rl);
		TextView questionTv = (TextView)findViewById(R.id.game_question_answer_question);
		// For an unlisted situation these defaults stay, giving empty texts and background 0,
		// which clears the layout background.
		String question = "";
		String btnRightLabel = "";
		String btnWrongLabel = "";
		int background = 0;
		
		switch (Game.getInstance().getSituation()) {
			case Game.HOUSEPARTY_BEDROOM_SITUATION:
				question 		= getResources().getString(R.string.game_houseparty_bedroom_story);				
				// Only the decline label changes when the character is too drunk. The accept
				// button itself is hidden later in initButtons.
				if(!Game.getInstance().getGameCharacter().drunkTooMuchForHelp()) {
					btnWrongLabel	= getString(R.string.game_houseparty_bedroom_decline);
				}
				else {
					btnWrongLabel	= getString(R.string.game_houseparty_bedroom_too_drunk);
				}
				btnRightLabel	= getString(R.string.game_houseparty_bedroom_accept);
				background 		= R.drawable.game_houseparty_bedroom;
				break;
			case Game.PARK_HELPSITUATION_DRUNKEN_PERSON:
			case Game.HOUSEPARTY_HELPSITUATION_DRUNKEN_PERSON:
			case Game.FOLKFESTIVAL_HELPSITUATION_DRUNKEN_PERSON:
				// Situations 8, 13 and 15 share the positive action pool. Only 13 replaces the
				// story, so 15 shows the park story with its own negative actions and picture.
				question 		= getString(R.string.game_park_drunken_person_story);
				btnRightLabel	= this.getRandomArrayEntry(R.array.drunken_person_positiv_actions);
				if(Game.getInstance().getSituation() == Game.HOUSEPARTY_HELPSITUATION_DRUNKEN_PERSON) {
					question 		= getString(R.string.game_houseparty_drunken_person_story);
					btnWrongLabel	= this.getRandomArrayEntry(R.array.houseparty_drunken_person_negativ_actions);
					background = R.drawable.game_houseparty_helpsituation;
				}
				else if(Game.getInstance().getSituation() == Game.FOLKFESTIVAL_HELPSITUATION_DRUNKEN_PERSON) {
					btnWrongLabel	= this.getRandomArrayEntry(R.array.folkfestival_drunken_person_negativ_actions);
					background = R.drawable.game_folkfestival_helpsituation;
				}
				else {					
					btnWrongLabel	= this.getRandomArrayEntry(R.array.park_drunken_person_negativ_actions);
					background = R.drawable.game_park_helpsituation;
				}
				
				break;
			case Game.PARK_HELPSITUATION_DOG:
				question 		= getString(R.string.game_park_dog);
				btnRightLabel	= getString(R.string.game_park_dog_help);
				btnWrongLabel	= getString(R.string.game_park_dog_kick);
				background = R.drawable.game_park_doghitdecision;
				break;
			case Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_THIRD_PARTY:
				question 		= getString(R.string.game_folkfest_bumper_crash_third_party_label);
				btnRightLabel	= getString(R.string.game_folkfest_bumper_crash_third_party_help);
				btnWrongLabel	= getString(R.string.game_folkfest_bumper_crash_third_party_dont_help);
				background = R.drawable.game_folkfestival_bumpercar_crash_thirdparty;
				break;
			case Game.DISCO_DANCESITUATION_HELP:
				question 		= getString(R.string.game_disco_dance_help_label);
				btnRightLabel	= getString(R.string.game_disco_dance_help_right);
				btnWrongLabel	= getString(R.string.game_disco_dance_help_wrong);
				background = R.drawable.game_disco_helpsituation;
				break;
			case Game.DISCO_DANCESITUATION_BRAWL:
				question 		= getString(R.string.game_disco_dance_brawl_label);
				btnRightLabel	= getString(R.string.game_disco_dance_brawl_right);
				btnWrongLabel	= getString(R.string.game_disco_dance_brawl_wrong);
				background = R.drawable.game_disco_brawl;
				break;
			default:
				break;
		}
		
		rl.setBackgroundResource(background);
		questionTv.setText(question);
		this.initButtons(btnRightLabel, btnWrongLabel);
	}

	/**
	 * This buttons are initialized differently compared to initButtons(List<Transition>, boolean)
	 * Once clicked the transition countdown is started
	 * One of the buttons counts as right, depending on the choice given
	 * 		-> for every action in the current situation a "help action done" must be reported to GameCharacter 
	 * @param positiveAction	Stringtext for the if chosen increasing the helpcharacter
	 * @param negativeAction	String text for the if chosen does not increase the helpcharacter
	 */
	private void initButtons(String positiveAction, String negativeAction) {
		int idBtnRight;
		int idBtnWrong;
		// determines wether right positive or negative action shall be on the right side
		if(Math.random() > 0.5) {
			idBtnRight 		= R.id.game_question_answer_right;
			idBtnWrong 		= R.id.game_question_answer_left;			
		}
		else {
			idBtnRight 		= R.id.game_question_answer_left;
			idBtnWrong 		= R.id.game_question_answer_right;		
		}
		
		final Button btnRight = (Button) findViewById(idBtnRight);
		final Button btnWrong = (Button) findViewById(idBtnWrong);
		btnRight.setText(positiveAction);
		btnWrong.setText(negativeAction);
		
		// remove help possibility if drunk too much
		if(Game.getInstance().getGameCharacter().drunkTooMuchForHelp()) {
			btnRight.setVisibility(View.INVISIBLE);
		}
		
		View.OnClickListener listener = new View.OnClickListener() {
	          public void onClick(View v) {
	        	  // Any view other than btnRight leaves this false, so the negative outcome is the
	        	  // default.
	        	  boolean status = false;
	        	  // The chosen button takes no second click, so the answer is reported once.
	        	  v.setOnClickListener(null);
	        	  // set status depending on whether the positiv(right) Button was pressed
	        	  if(v.getId() == btnRight.getId()) {
	        		  // Hiding the other button keeps the chosen answer on screen, and an
	        		  // invisible view takes no clicks.
	        		  btnWrong.setVisibility(View.INVISIBLE);
	        		  status = true;
	        	  }
	        	  // hide Button if user has chosen not to care
	        	  else if(v.getId() == btnWrong.getId()) {
	        		  btnRight.setVisibility(View.INVISIBLE);
	        	  }
	        	  // determines wether a HelpCharacters increases depending on chosen action
	        	  Game.getInstance().getGameCharacter().helpActionDone(status);
				  // start the comment countdown
				  // The choice goes along as an intent extra so the comment screen can pick praise
				  // or blame. It opens after 1500 ms.
				  startCountdown(HelpSituationCommentActivity.class, Game.CDT_SHORT, HelpSituationCommentActivity.HELP_ACTION_STATUS, status);
	          }
	        };
	    	
		btnRight.setOnClickListener(listener);
		btnWrong.setOnClickListener(listener);
	}


}
