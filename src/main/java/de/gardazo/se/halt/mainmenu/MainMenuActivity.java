/*
 * Builds the main menu: five buttons lead to the emergency plan, the game, the info part, the
 * disclaimer and the about screen. Every button gets the same darkBlue tint and a buttonListener
 * carrying a key string. The key strings must be spelled exactly as buttonListener compares them,
 * since an unmatched key sends the user back to this menu.
 */
package de.gardazo.se.halt.mainmenu;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.Button;

import de.gardazo.se.halt.R;

public class MainMenuActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainmenu);

        Button b1 = (Button) findViewById(R.id.buttonEmergencyplan);
        Button b2 = (Button) findViewById(R.id.buttonGame);
        Button b3 = (Button) findViewById(R.id.buttonInfopart);
        Button b4 = (Button) findViewById(R.id.buttonAbout);
        Button b5 = (Button) findViewById(R.id.buttonDisclaimer);

        // MULTIPLY multiplies the background drawable by darkBlue, tinting it while keeping its
        // shape and shading.
        b1.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
        b2.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
        b3.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
        b5.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
        b4.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);

        // The key names the target screen; buttonListener maps it to an activity class only when
        // the click happens.
        b1.setOnClickListener(new buttonListener(this, "emergencyplan"));
        b2.setOnClickListener(new buttonListener(this, "game"));
        b3.setOnClickListener(new buttonListener(this, "infopart"));
        b5.setOnClickListener(new buttonListener(this, "disclaimer"));
        b4.setOnClickListener(new buttonListener(this, "about"));

    }
}
