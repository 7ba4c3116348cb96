/*
 * Builds the park screen: three buttons, each bound through a Transition to a follow-up screen
 * with its own Game situation constant, and the list is handed to initButtons. Each resume sets
 * the park as current situation again.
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

public class ParkActivity extends Situation {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_park);
		List<Transition> transition = new ArrayList<Transition>();
		// Dog and drunken person both open HelpSituationActivity; only the situation constant
		// differs, and that screen switches on it to pick its texts and image.
		transition.add(new Transition(R.id.game_park_btn_dog, HelpSituationActivity.class, Game.PARK_HELPSITUATION_DOG, true));
		transition.add(new Transition(R.id.game_park_btn_offerdrink, OfferDrinkActivity.class, Game.PARK_DRINKSITUATION, false));
		transition.add(new Transition(R.id.game_park_btn_drunkenperson, HelpSituationActivity.class, Game.PARK_HELPSITUATION_DRUNKEN_PERSON, true));
		this.initButtons(transition, false);
	}
	
	@Override
	protected void onResume() {
		// mark the park as the current situation again
		Game.getInstance().setSituation(Game.SITUATION_PARK);
		super.onResume();
	}

}
