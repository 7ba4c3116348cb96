/*
 * Builds the folk festival screen with three buttons: bumper cars, a drink offer and a drunk
 * person who needs help. Each button is a Transition with its target screen and situation code,
 * passed to the inherited initButtons. The drunk-person entry reuses the general help screen and
 * is the only one here with true as its flag. Each resume marks the festival as current.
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

public class FolkfestActivity extends Situation{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_folkfestival);
		
		List<Transition> transition = new ArrayList<Transition>();
		transition.add(new Transition(R.id.game_folkfestival_btn_autoscooter, FolkfestBumperCarActivity.class, Game.FOLKFESTIVAL_BUMPER_CAR_SITUATION, false));
		transition.add(new Transition(R.id.game_folkfestival_btn_offerdrink, OfferDrinkActivity.class, Game.FOLKFESTIVAL_DRINKSITUATION, false));
		transition.add(new Transition(R.id.game_folkfestival_btn_drunkenperson, HelpSituationActivity.class, Game.FOLKFESTIVAL_HELPSITUATION_DRUNKEN_PERSON, true));
		initButtons(transition, false);
	}

	@Override
	protected void onResume() {
		// Set before super.onResume so the superclass sees the festival situation.
		Game.getInstance().setSituation(Game.SITUATION_FOLKFESTIVAL);
		super.onResume();
	}
}
