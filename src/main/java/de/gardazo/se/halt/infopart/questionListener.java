/*
 * Opens the answer screen for one question number when its row is clicked. The number is sent as
 * the "questionID" extra that InfoPartAnswerActivity reads back, and the stored context must be an
 * Activity for the transition call.
 */
package de.gardazo.se.halt.infopart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import de.gardazo.se.halt.R;

public class questionListener implements View.OnClickListener{

    private Context context;
    private Integer id;

    public questionListener(Context context, Integer id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, InfoPartAnswerActivity.class);
        intent.putExtra("questionID", id);

        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.hold);
    }

}
