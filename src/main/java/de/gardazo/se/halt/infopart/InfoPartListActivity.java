/*
 * Lists every question entry as the first screen of the info part and offers a main-menu button.
 * The entries come from QuestionInformations in resource order and go straight into
 * InfoPartListAdapter, which turns taps into answer screens. Back finishes with the same
 * hold/fade_out transition as the answer screen.
 */
package de.gardazo.se.halt.infopart;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.buttonMainMenuListener;

/**
 * Show a list of questions.
 */
public class InfoPartListActivity extends Activity {

    private InfoPartListAdapter listAdapter;

    /**
     * Override onCreate method to include our own content.
     * 
     * @param savedInstanceState Current bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infopart_list);
        
        Button button = (Button) findViewById(R.id.buttonInfoPartMainMenu);
        // MULTIPLY blends darkBlue into the button's existing background, so it is tinted but
        // keeps its shading.
        button.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
        button.setOnClickListener(new buttonMainMenuListener(this));

        ListView questionList = (ListView) findViewById(R.id.ListView);
        IQuestionInformations questionInfo = new QuestionInformations(this);
        // The list index of each entry is later used as its question number, so this order must
        // match the infoPart numbering.
        listAdapter = new InfoPartListAdapter(this, questionInfo.getQuestions());
        questionList.setAdapter(listAdapter);
    }

    @Override
    public void onBackPressed()
    {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }
}
