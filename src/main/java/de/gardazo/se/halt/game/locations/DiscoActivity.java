/*
 * Builds the disco location screen with two buttons, one to the dance floor and one to a drink
 * offer. Each button is a Transition with its target screen and situation code for the inherited
 * initButtons. Each resume marks the disco as the current situation.
 */
package de.gardazo.se.halt.game.locations;

import android.os.Bundle;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.Situation;
import de.gardazo.se.halt.game.Transition;
import de.gardazo.se.halt.game.locations.general.OfferDrinkActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscoActivity extends Situation{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_disco);
		
		List<Transition> transition = new ArrayList<Transition>();
		transition.add(new Transition(R.id.game_disco_btn_dancefloor, DiscoDanceActivity.class, Game.DISCO_DANCESITUATION_HELP, false));
		transition.add(new Transition(R.id.game_disco_btn_offerdrink, OfferDrinkActivity.class, Game.DISCO_BARSITUATION, false));
		initButtons(transition, false);
	
	}
	
	@Override
	protected void onResume() {
		// Set before super.onResume so the superclass sees the disco as the current situation.
		Game.getInstance().setSituation(Game.SITUATION_DISCO);
		super.onResume();
	}
}
