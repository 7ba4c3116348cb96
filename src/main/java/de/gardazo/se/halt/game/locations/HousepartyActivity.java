/*
 * Builds the house party screen with buttons for a drink offer, the bedroom and a drunk person.
 * Each button is a Transition with its target screen and situation code, passed to the inherited
 * initButtons. The bedroom and drunk-person entries both reuse the general help screen and differ
 * only in their situation codes. Each resume marks the house party as current.
 */
package de.gardazo.se.halt.game.locations;

import android.os.Bundle;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.Situation;
import de.gardazo.se.halt.game.Transition;
import de.gardazo.se.halt.game.locations.general.HelpSituationActivity;
import de.gardazo.se.halt.game.locations.general.OfferDrinkActivity;

import java.util.ArrayList;
import java.util.List;

public class HousepartyActivity extends Situation{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_houseparty);
		
		List<Transition> transition = new ArrayList<Transition>();
		
		transition.add(new Transition(R.id.game_houseparty_btn_offerdrink, OfferDrinkActivity.class, Game.HOUSEPARTY_BAR_SITUATION, false));
		transition.add(new Transition(R.id.game_houseparty_btn_bedroom, HelpSituationActivity.class, Game.HOUSEPARTY_BEDROOM_SITUATION, true));
		transition.add(new Transition(R.id.game_houseparty_btn_drunkenperson, HelpSituationActivity.class, Game.HOUSEPARTY_HELPSITUATION_DRUNKEN_PERSON, true));
		
		initButtons(transition, false);
	}
	
	@Override
	protected void onResume() {
		// Set before super.onResume so the superclass sees this situation.
		Game.getInstance().setSituation(Game.SITUATION_HOUSEPARTY);
		super.onResume();
	}
}
