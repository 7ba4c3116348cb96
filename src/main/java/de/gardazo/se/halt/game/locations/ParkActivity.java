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

/**
 * Park location screen, with three buttons that lead to the help and drink screens.
 */
public class ParkActivity extends Situation {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_park);
		// Both the dog and the drunken person buttons open HelpSituationActivity, which picks its
		// content from Game's current situation.
		List<Transition> transition = new ArrayList<Transition>();
		transition.add(new Transition(R.id.game_park_btn_dog, HelpSituationActivity.class, 7, true));
		transition.add(new Transition(R.id.game_park_btn_offerdrink, OfferDrinkActivity.class, 9, false));
		transition.add(new Transition(R.id.game_park_btn_drunkenperson, HelpSituationActivity.class, 8, true));
		this.initButtons(transition, false);
	}
	
	@Override
	protected void onResume() {
		// mark the park as the current situation again
		Game.getInstance().setSituation(1);
		// The situation is reset before super.onResume() runs, each time this screen comes back to
		// the front.
		super.onResume();
	}

}
