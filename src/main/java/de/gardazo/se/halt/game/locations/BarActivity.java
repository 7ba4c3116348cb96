/*
 * Builds the bar location screen, whose three buttons lead to the regulars' table, a drink offer
 * and billiards. Each button is a Transition entry holding its target screen and situation code,
 * and the list goes to the inherited initButtons. Each resume marks the bar as the current
 * situation.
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

public class BarActivity extends Situation {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_bar);

        List<Transition> transition = new ArrayList<Transition>();
        transition.add(new Transition(R.id.game_bar_btn_regulars, BarRegularsActivity.class, -1, true));
        transition.add(new Transition(R.id.game_bar_btn_offerdrink, OfferDrinkActivity.class, Game.BAR_DRINKSITUATION, false));
        transition.add(new Transition(R.id.game_bar_btn_billard, BarBillardActivity.class, Game.BAR_BILLARDSITUATION, false));
        initButtons(transition, false);
    }

    @Override
    protected void onResume() {
        // Set before the superclass's onResume runs, so that code already sees the bar as the
        // current situation.
        Game.getInstance().setSituation(Game.SITUATION_BAR);
        super.onResume();
    }
}
