package de.gardazo.se.halt.game.locations.general;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.GameCharacter;
import de.gardazo.se.halt.game.Situation;

/**
 * Drink offer screen. Accepting adds alcohol and then either ends the game or shows another offer.
 * Declining returns to the previous situation.
 */
public class OfferDrinkActivity extends Situation{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_general_question_answer);
		
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.game_question_answer_rl);
		TextView questionTv = (TextView)findViewById(R.id.game_question_answer_question);
		// All labels come from the general pools first. Situation 17 replaces only the question,
		// and the other cases only set the picture.
		String question = this.getRandomArrayEntry(R.array.trink_angebot);
		String btnRightLabel = this.getRandomArrayEntry(R.array.trink_angebot_annahme);
		String btnWrongLabel = this.getRandomArrayEntry(R.array.trink_angebot_ablehnen);
		int background = 0;
		
		switch (Game.getInstance().getSituation()) {
		case Game.FOLKFESTIVAL_DRINKSITUATION:
			question = this.getRandomArrayEntry(R.array.trink_angebot_volksfest);
			background = R.drawable.game_folkfestival_offerdrink;
			break;
		case Game.PARK_DRINKSITUATION:
			background = R.drawable.game_park_offerdrink;
			break;
		case Game.DISCO_BARSITUATION:
		case Game.BAR_DRINKSITUATION:
			background = R.drawable.game_bar_offerdrink;
			break;
		case Game.HOUSEPARTY_BAR_SITUATION:
			background = R.drawable.game_houseparty_offerdrink;
			break;
		// Unlisted situations keep background 0, which clears the layout background.
		default:
			break;
		}
		rl.setBackgroundResource(background);
		questionTv.setText(injectName(question));
		this.initButtons(btnRightLabel, btnWrongLabel);
	}
	
	/**
	 * This buttons are initialized differently compared to initButtons(List<Transition>, boolean)
	 * Once clicked the transition countdown is started
	 * @param positiveAction	String text for accepting the drink
	 * @param negativeAction	String text for declining the drink
	 */
	private void initButtons(String positiveAction, String negativeAction) {
		int idBtnAccept;
		int idBtnDecline;
		// determines wether accept or decline action shall be on the right side
		if(Math.random() > 0.5) {
			idBtnAccept  	= R.id.game_question_answer_right;
			idBtnDecline 	= R.id.game_question_answer_left;			
		}
		else {
			idBtnAccept  	= R.id.game_question_answer_left;
			idBtnDecline 	= R.id.game_question_answer_right;		
		}
		
		final Button btnAccept 	= (Button) findViewById(idBtnAccept);
		final Button  btnDecline 	= (Button) findViewById(idBtnDecline);
		
		btnAccept.setText(positiveAction);
		btnDecline.setText(negativeAction);
		
		// if drunk too much a character will drink anyway
		if(Game.getInstance().getGameCharacter().cannotRefuseDrink()) {
			// With decline hidden, accepting is the only way forward.
			btnDecline.setVisibility(View.INVISIBLE);
		}	
		
		View.OnClickListener listener = new View.OnClickListener() {
	          public void onClick(View v) {
	        	  // The chosen button takes no second click, so it acts once.
	        	  v.setOnClickListener(null);
	        	  if(v.getId() == btnAccept.getId()) {
	        		  GameCharacter player = Game.getInstance().getGameCharacter();
	        		  // Alcohol is added before isGameOver is checked, so this very drink can be
	        		  // the one that ends the game.
	        		  player.acceptAlcohol();
	        		  // end the game if it has to be over else offer the next drink
	        		  if(Game.getInstance().isGameOver()) {
	        			  startCountdown(GameOverActivity.class, Game.CDT_SHORT);
	        		  }
	        		  else {
	        			  // Restarting this activity repeats the offers until the player declines
	        			  // or the game ends.
	        			  startCountdown(OfferDrinkActivity.class, Game.CDT_SHORT);
	        		  }
	        		  // disable the second decision button
	        		  btnDecline.setVisibility(View.INVISIBLE);
	        	  }
	        	  // disable first decision button
		          else if(v.getId() == btnDecline.getId()) {
		        	  btnAccept.setVisibility(View.INVISIBLE);
		        	  // return to former Situation after personal reaction
		        	  startCountdown(null, Game.CDT_SHORT);
		          }
	          }
	        };
	    	
		btnAccept.setOnClickListener(listener);
		btnDecline.setOnClickListener(listener);
	}

}
