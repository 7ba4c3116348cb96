/*
 * Tests the information section: the list opened from the main menu, the answer screen each
 * question leads to, and QuestionInformations, which supplies the texts. Rows are compared with
 * string resources looked up by name, such as infoPart3Question, and the number of rows with a
 * count kept in another string resource. The last test swaps in Resources that return styled text
 * and checks that the answer still comes back as a plain string.
 */
package de.gardazo.se.halt.infopart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannedString;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import de.gardazo.se.halt.Host;
import de.gardazo.se.halt.R;
import de.gardazo.se.halt.mainmenu.MainMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfoPartTest {
	private Activity list;
	private ListView listView;

	@Before
	public void openList() throws Exception {
		list = Host.click(Host.open(MainMenuActivity.class), R.id.buttonInfopart);
		listView = (ListView) list.findViewById(R.id.ListView);
	}

	private String text(String name) {
		// Looks up a resource by name at run time, for example "infoPart3Question".
		return list.getString(list.getResources().getIdentifier(name, "string", list.getPackageName()));
	}

	private View row(int position) {
		// Builds the row view straight from the adapter, so the test needs no scrolling or layout.
		return listView.getAdapter().getView(position, null, listView);
	}

	@Test
	public void headersAndQuestionsOpeningTheirAnswerAndMainMenu() throws Exception {
		// Rows run from 0 up to the stored count, so the adapter holds count + 1 entries.
		int count = Integer.parseInt(list.getString(R.string.infoPartCount)) + 1;
		assertEquals(count, listView.getAdapter().getCount());
		for (int i = 0; i < count; i++) {
			// Rows 0, 8 and 25 are headers and show their text without its first character.
			boolean header = i == 0 || i == 8 || i == 25;
			String question = text("infoPart" + i + "Question");
			assertEquals(header ? R.id.infoPartHeader : R.id.infoPartQuestion, row(i).getId());
			assertEquals(header ? question.substring(1) : question, ((TextView) row(i)).getText().toString());
		}
		row(1).performClick();
		Intent answer = Host.started();
		assertEquals(InfoPartAnswerActivity.class.getName(), answer.getComponent().getClassName());
		// The answer screen receives the row position under "questionID".
		assertEquals(1, answer.getIntExtra("questionID", -1));
		list.findViewById(R.id.buttonInfoPartMainMenu).performClick();
		Intent menu = Host.started();
		assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
		// The main-menu button must set FLAG_ACTIVITY_CLEAR_TOP.
		assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void answerShowsQuestionAndHtmlAndBackButtonCloses() throws Exception {
		row(3).performClick();
		Activity answer = Host.follow();
		assertEquals(text("infoPart3Question"), ((TextView) answer.findViewById(R.id.infoPartQuestion)).getText().toString());
		String html = shadowOf((WebView) answer.findViewById(R.id.infoPartWebView)).getLastLoadDataWithBaseURL().data;
		// The answer resource is loaded into the WebView inside a justified paragraph, and it must
		// contain a bold list entry.
		assertEquals("<p align='justify'>" + text("infoPart3Answer") + "</p>", html);
		assertTrue(html.contains("<ul><li><b>"));
		answer.findViewById(R.id.buttonInfoPartBack).performClick();
		assertTrue(answer.isFinishing());
	}

	@Test
	public void everyQuestionHasAnAnswerAndHeadersNone() {
		IQuestionInformations info = new QuestionInformations(list);
		List<String> questions = info.getQuestions();
		for (int i = 0; i < questions.size(); i++) {
			assertFalse(questions.get(i).isEmpty());
			// An entry starting with "-" must have an empty answer, and every other entry a
			// non-empty one.
			assertEquals("entry " + i, questions.get(i).startsWith("-"), info.getQuestionOrAnswer("" + i, false).isEmpty());
		}
	}

	@Test
	public void styledAnswerIsGivenAsItsText() {
		Resources res = list.getResources();
		// Wraps each getText result in a SpannedString, so every resource text comes back styled.
		final Resources styled = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
			@Override
			public CharSequence getText(int id) {
				return new SpannedString(super.getText(id));
			}
		};
		Context context = new ContextWrapper(list) {
			@Override
			public Resources getResources() {
				return styled;
			}
		};
		// The answer read through the styled resources must still equal the plain string from
		// getString.
		assertEquals(text("infoPart1Answer"), new QuestionInformations(context).getQuestionOrAnswer("1", false));
	}
}
