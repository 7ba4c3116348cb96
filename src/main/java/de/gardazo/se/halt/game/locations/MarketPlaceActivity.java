/*
 * Hub screen from which every location is reached. Six Transition entries bind the location
 * buttons, and go-home leads to the highscore screen; the header button and the back key both open
 * the quit dialog. Each resume first finishes the screen if a go-home situation is pending, then
 * marks the marketplace as current. Once every situation has been visited, it shows a notice, sets
 * go-home and counts down to the highscore screen, so the next resume finishes it.
 */
package de.gardazo.se.halt.game.locations;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.HighscoreActivity;
import de.gardazo.se.halt.game.Situation;
import de.gardazo.se.halt.game.Start;
import de.gardazo.se.halt.game.Transition;

import java.util.ArrayList;
import java.util.List;

public class MarketPlaceActivity extends Situation {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_marketplace);
		Game.getInstance().setSituation(Game.SITUATION_MARKETPLACE);
		
		List<Transition> transition = new ArrayList<Transition>();
		transition.add(new Transition(R.id.game_marketplace_btn_park, ParkActivity.class, Game.SITUATION_PARK, true));
		transition.add(new Transition(R.id.game_marketplace_btn_disco, DiscoActivity.class, Game.SITUATION_DISCO, true));
		transition.add(new Transition(R.id.game_marketplace_btn_gohome, HighscoreActivity.class, Game.SITUATION_GOHOME, true));
		transition.add(new Transition(R.id.game_marketplace_btn_folkfest, FolkfestActivity.class, Game.SITUATION_FOLKFESTIVAL, true));
		transition.add(new Transition(R.id.game_marketplace_btn_bar, BarActivity.class, Game.SITUATION_BAR, true));
		transition.add(new Transition(R.id.game_marketplace_btn_houseparty, HousepartyActivity.class, Game.SITUATION_HOUSEPARTY, true));	

		// Unlike the location screens, passes true as the second argument.
		initButtons(transition, true);
		
		Button button = (Button)findViewById(R.id.game_header_btn);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				endGame();
			}
		});
	}
	
	@Override
	protected void onResume() {
		// Checked before setSituation below overwrites the value. finish() does not end this
		// method, so the rest of it still runs in that call.
		if(Game.getInstance().getSituation() == Game.SITUATION_GOHOME){
			finish();
		}
		Game.getInstance().setSituation(Game.SITUATION_MARKETPLACE);
		super.onResume();
		// Checked after super.onResume, so the countdown starts once the superclass's resume has
		// run.
		if(Game.getInstance().areAllSituationsVisited()){
			String text = getString(R.string.game_marketplace_toast);
			Toast.makeText(this, text, Toast.LENGTH_LONG).show();
			Game.getInstance().setSituation(Game.SITUATION_GOHOME);
			startCountdown(HighscoreActivity.class, Game.CDT_LONG);
		}
	}
	
	private void endGame() {
        final Intent intent = new Intent(this, Start.class);

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.game_dialog_title));
        alertDialog.setMessage(getString(R.string.game_dialog_text));
        final Activity activity = this;
        // The positive button opens the start screen, finishes this one and fades out. The
        // negative button only lets the dialog close, leaving the game as it was.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ja", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
        		activity.startActivity(intent);
        		activity.finish();
        		activity.overridePendingTransition(R.anim.hold, R.anim.fade_out);
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Nein", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }
	
	@Override
	public void onBackPressed() {
	    endGame();
    }
}
