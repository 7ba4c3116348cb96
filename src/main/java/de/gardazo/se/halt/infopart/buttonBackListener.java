/*
 * Closes the screen it was built for when clicked, using the hold/fade_out transition. The stored
 * context must be an Activity, or the cast throws ClassCastException.
 */
package de.gardazo.se.halt.infopart;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import de.gardazo.se.halt.R;

public class buttonBackListener implements View.OnClickListener{

    private Context context;

    public buttonBackListener(Context context){
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) context;
        activity.finish();
        activity.overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }
}
