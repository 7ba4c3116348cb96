/*
 * Reads question and answer texts from string resources whose names follow the pattern
 * infoPart<number>Question and infoPart<number>Answer. The resource id is resolved by name at run
 * time, so the texts can be added without code changes as long as the names fit the pattern. A
 * missing resource yields an empty string rather than an error, which keeps list positions and
 * numbers in step.
 */
package de.gardazo.se.halt.infopart;

import android.content.Context;

import de.gardazo.se.halt.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionInformations implements IQuestionInformations {
    private Context context;
    public QuestionInformations(Context context) {
        this.context = context;
    }

    /* (non-Javadoc)
     * @see de.gardazo.se.halt.infopart.IQuestionInformations#getQuestions
     */
    @Override
    public List<String> getQuestions() {
        int id;
        List<String> list = new ArrayList<String>();
        // The bound is inclusive: a count of "3" reads infoPart0Question to infoPart3Question,
        // four entries. The count string must parse as an integer or NumberFormatException ends
        // the call.
        for (int i = 0; i <= Integer.parseInt(context.getString(R.string.infoPartCount)); i++) {
            String s = "infoPart" + i + "Question";
            // getIdentifier returns 0 when no resource has that name, and getText then throws
            // Resources.NotFoundException.
            id = context.getResources().getIdentifier(s,
                    "string", context.getApplicationInfo().packageName);
            String text = "";
            try {
                // Styled text comes back as a non-String CharSequence and is given as its plain text.
                text = context.getResources().getText(id).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty entry is still added on failure, so every later index keeps its matching
            // number.
            list.add(text);
        }
        return list;
    }

    /* (non-Javadoc)
     * @see de.gardazo.se.halt.infopart.IQuestionInformations#getQuestionOrAnswer
     */
    @Override
    public String getQuestionOrAnswer(String id, Boolean getQuestion) {
        String variable;
        // The id string is inserted as is, e.g. id "5" with true gives infoPart5Question.
        if (getQuestion)
            variable = "infoPart" + id + "Question";
        else
            variable = "infoPart" + id + "Answer";
        int resource = context.getResources().getIdentifier(variable,
                "string", context.getApplicationInfo().packageName);
        String text = "";
        try {
            text = context.getResources().getText(resource).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }
}
