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
		
		transition.add(new Transition(R.id.game_houseparty_btn_offerdrink, OfferDrinkActivity.class, 14, false));
		// Bedroom and drunken person open the same help screen and are told apart only by
		// situations 12 and 13.
		transition.add(new Transition(R.id.game_houseparty_btn_bedroom, HelpSituationActivity.class, 12, true));
		transition.add(new Transition(R.id.game_houseparty_btn_drunkenperson, HelpSituationActivity.class, 13, true));
		
		initButtons(transition, false);
	}
	
	@Override
	protected void onResume() {
		// Runs on every resume, so returning from a sub-situation restores situation 6 before
		// super.onResume().
		Game.getInstance().setSituation(6);
		super.onResume();
	}
}
