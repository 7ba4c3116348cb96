/*
 * Turns a key string into the matching screen and starts it with a fade_in transition. The key is
 * stored when the listener is built and compared only on click, through a chain of exact,
 * case-sensitive string checks. The context is used both to build the intent and, cast to
 * Activity, for the transition.
 */
package de.gardazo.se.halt.mainmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.about.AboutActivity;
import de.gardazo.se.halt.disclaimer.DisclaimerActivity;
import de.gardazo.se.halt.emergencyplan.EmergencyplanFirstQuestionActivity;
import de.gardazo.se.halt.game.Start;
import de.gardazo.se.halt.infopart.InfoPartListActivity;

public class buttonListener implements View.OnClickListener{

    private Context context;
    private String toActivity;

    public buttonListener(Context context, String toActivity){
        this.context = context;
        this.toActivity = toActivity;
    }

    @Override
    public void onClick(View v) {
        // This default target stays in place when no key matches, e.g. "Game" with a capital G
        // reopens the main menu.
        Intent intent = new Intent(this.context, MainMenuActivity.class);

        if(this.toActivity.equals("emergencyplan"))
            intent = new Intent(this.context, EmergencyplanFirstQuestionActivity.class);
        else if(this.toActivity.equals("game"))
            intent = new Intent(this.context, Start.class);
        else if(this.toActivity.equals("infopart"))
            intent = new Intent(this.context, InfoPartListActivity.class);
        else if(this.toActivity.equals("disclaimer"))
            intent = new Intent(this.context, DisclaimerActivity.class);
        else if(this.toActivity.equals("about"))
            intent = new Intent(this.context, AboutActivity.class);

        // Starting from this context adds the new screen above the menu, which stays on the back
        // stack.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.hold);
    }

}
