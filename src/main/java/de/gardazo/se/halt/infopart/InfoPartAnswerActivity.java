/*
 * Shows one question and its answer, chosen by the "questionID" int extra that questionListener
 * puts on the launching intent. The question goes into a TextView and the answer into a WebView,
 * both looked up through QuestionInformations by the same number. The on-screen back button and
 * the system back key both finish the screen with the same hold/fade_out transition, which
 * reverses the fade_in used to open it.
 */
package de.gardazo.se.halt.infopart;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import de.gardazo.se.halt.R;

public class InfoPartAnswerActivity extends Activity {

    private Integer questionID;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infopart_answer);
        Bundle extras = getIntent().getExtras();
        if(extras != null && !extras.isEmpty()) {
            // Bundle.getInt returns 0 when the key is missing, so a present but unrelated extra
            // selects question 0.
            questionID = extras.getInt("questionID");
        }
        IQuestionInformations info = new QuestionInformations(this);

        TextView questionText = (TextView) findViewById(R.id.infoPartQuestion);
        // The number becomes part of a resource name, e.g. questionID 2 reads infoPart2Question
        // here and infoPart2Answer below.
        questionText.setText(info.getQuestionOrAnswer(questionID.toString(),true));

        WebView answerWebView = (WebView) findViewById(R.id.infoPartWebView);
        String answer = info.getQuestionOrAnswer(questionID.toString(), false);
        //Make justified text
        answer = "<p align='justify'>" + answer + "</p>";
        // With a null base URL the string is loaded as HTML, so the wrapping paragraph justifies
        // the answer text.
        answerWebView.loadDataWithBaseURL(null, answer, "text/html", "utf-8", null);

        Button backButton = (Button) findViewById(R.id.buttonInfoPartBack);
        backButton.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
        backButton.setOnClickListener(new buttonBackListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }
}
