/*
 * Shows the regulars' table as a question with two answer buttons. Whether the table was visited
 * before is read once, and it picks both the question text and the label arrays: a first visit
 * offers a drink, a later one asks for a bet. The private initButtons places accept and decline
 * randomly and installs one shared listener. Accepting the drink adds alcohol and leads to game
 * over or back to this screen, accepting the bet leads to the bet screen, and declining counts
 * down with a null target.
 */
package de.gardazo.se.halt.game.locations;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.GameCharacter;
import de.gardazo.se.halt.game.Situation;
import de.gardazo.se.halt.game.locations.general.GameOverActivity;

/* 26: Stammgäste gehen trinken
 */

public class BarRegularsActivity extends Situation{

	private boolean visitedBefore;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_general_question_answer);
		
		// Read before setSituation, so the value comes from the state before this visit changes
		// the current situation; the listener also uses it to tell the two kinds of visit apart.
		visitedBefore = Game.getInstance().isVisited(Game.BAR_REGULAR_TABLE);
		Game.getInstance().setSituation(Game.BAR_REGULAR_TABLE);
		
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.game_question_answer_rl);
		TextView questionTv = (TextView)findViewById(R.id.game_question_answer_question);
		String question, btnRightLabel, btnWrongLabel;
		if(!visitedBefore){
			question = injectName(getString(R.string.game_bar_regulars_introduction));
			btnRightLabel  = getRandomArrayEntry(R.array.trink_angebot_annahme);
			btnWrongLabel  = getRandomArrayEntry(R.array.trink_angebot_ablehnen);
		}else{
			question = injectName(getString(R.string.game_bar_regulars_convince_to_bet));
			btnRightLabel  = getRandomArrayEntry(R.array.regulars_accept);
			btnWrongLabel  = getRandomArrayEntry(R.array.regulars_decline);
		}
		rl.setBackgroundResource(R.drawable.game_bar_regulars);
		questionTv.setText(question);
		initButtons(btnRightLabel, btnWrongLabel);
	}
	
	/**
	 * Overloads the inherited initButtons, taking two labels instead of a Transition list.
	 */
	private void initButtons(String positiveAction, String negativeAction){
		int idBtnAccept, idBtnDecline;
		// A random side, so the accept answer sits on the left or the right about half the time
		// each.
		if(Math.random() > 0.5){
        	idBtnAccept = R.id.game_question_answer_right;
        	idBtnDecline = R.id.game_question_answer_left;
        }else{
        	idBtnAccept = R.id.game_question_answer_left;
        	idBtnDecline = R.id.game_question_answer_right;
		}
		final Button btnAccept = (Button)findViewById(idBtnAccept);
		final Button btnDecline = (Button)findViewById(idBtnDecline);
		
		btnAccept.setText(positiveAction);
		btnDecline.setText(negativeAction);
		
		// A character who cannot refuse a drink gets only the accept button.
		if(Game.getInstance().getGameCharacter().cannotRefuseDrink()){
			btnDecline.setVisibility(View.INVISIBLE);
		}
				
		View.OnClickListener listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The chosen button takes no second click, so it acts once.
				v.setOnClickListener(null);
				if(!visitedBefore){
					if(v.getId() == btnAccept.getId()){
						GameCharacter player = Game.getInstance().getGameCharacter();
						player.acceptAlcohol();
						// Checked after acceptAlcohol, so the drink just taken counts toward game
						// over.
						if(Game.getInstance().isGameOver()){
							startCountdown(GameOverActivity.class, Game.CDT_SHORT);
						}else{
							startCountdown(BarRegularsActivity.class, Game.CDT_SHORT);
						}
						btnDecline.setVisibility(View.INVISIBLE);
					}else if(v.getId() == btnDecline.getId()){
						btnAccept.setVisibility(View.INVISIBLE);
						startCountdown(null, Game.CDT_SHORT);
					}
				}else{
					if(v.getId() == btnAccept.getId()){
						btnDecline.setVisibility(View.INVISIBLE);
						startCountdown(BarRegularsBetActivity.class, Game.CDT_SHORT);
					}else if(v.getId() == btnDecline.getId()){
						btnAccept.setVisibility(View.INVISIBLE);
						startCountdown(null, Game.CDT_SHORT);
					}
				}
			}
		};
		
		btnAccept.setOnClickListener(listener);
		btnDecline.setOnClickListener(listener);
	}
	
}
