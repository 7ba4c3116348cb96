/*
 * Checks the highscore screen against the shared Game. Opening the screen ranks the current
 * character into a built-in default list or into the saved one, highlights the new row, shows its
 * rank in a toast and saves the list. row renders a table row as name and score, prefixed with *
 * when the background has the highlight colour. list builds size entries in descending order, with
 * scores from size*10 down to 10.
 */
package de.gardazo.se.halt.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.gardazo.se.halt.Host;
import de.gardazo.se.halt.R;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HighscoreTest {
	@Before
	public void setUp() {
		Game.getInstance().reset();
	}

	private static String row(HighscoreActivity a, int rowId) {
		TableRow row = (TableRow) a.findViewById(rowId);
		String highlight = row.getBackground() instanceof ColorDrawable
				&& ((ColorDrawable) row.getBackground()).getColor() == Color.rgb(255, 80, 80) ? "*" : "";
		return highlight + ((TextView) row.getChildAt(1)).getText() + " " + ((TextView) row.getChildAt(2)).getText();
	}

	private static ArrayList<HighscoreEntry> list(int size) {
		ArrayList<HighscoreEntry> list = new ArrayList<HighscoreEntry>();
		for (int i = size; i > 0; i--)
			list.add(new HighscoreEntry("E" + i, i * 10, "1.2.2013"));
		return list;
	}

	private static String names(ArrayList<HighscoreEntry> list) {
		String names = "";
		for (HighscoreEntry e : list)
			names += e.getName() + " ";
		return names.trim();
	}

	@Test
	public void ranksThePlayerIntoTheDefaultsSavesTheListAndStartsANewGame() throws Exception {
		// One successful help gives Tester 30 points, which ranks fourth, above the default entry
		// with the same 30.
		Play.newGame(0).helpActionDone(true);
		HighscoreActivity a = Host.open(HighscoreActivity.class);
		assertEquals("Jiri Stajner 96", row(a, R.id.TableRow01));
		assertEquals("*Tester 30", row(a, R.id.TableRow04));
		assertEquals("Gerald Asamoah 30", row(a, R.id.TableRow05));
		assertEquals("Ya Konan -10", row(a, R.id.TableRow10));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("4: Tester (30 Punkte, "));

		// Going back resets the character, and the blank character is not ranked. Reopening
		// therefore shows Tester still fourth without highlight, and no second toast appears.
		assertTrue(Host.click(a, R.id.gameButtonBack) instanceof Start);
		assertEquals("", Game.getInstance().getGameCharacter().getName());
		HighscoreActivity again = Host.open(HighscoreActivity.class);
		assertEquals("Tester 30", row(again, R.id.TableRow04));
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void sortEntriesRanksTiesAboveAndKeepsTenEntries() {
		HighscoreActivity a = Host.open(HighscoreActivity.class);
		ArrayList<HighscoreEntry> list = list(10);
		a.sortEntries(list, new HighscoreEntry("Tie", 50, ""));
		// A tie at 50 is placed above the existing E5, and the list stays at ten entries by
		// dropping E1.
		assertEquals("E10 E9 E8 E7 E6 Tie E5 E4 E3 E2", names(list));
		a.sortEntries(list, new HighscoreEntry("Low", 10, ""));
		a.sortEntries(list, new HighscoreEntry("", 1000, ""));
		// A score too low for the full list, and an empty name even with 1000 points, both leave
		// the list unchanged.
		assertEquals("E10 E9 E8 E7 E6 Tie E5 E4 E3 E2", names(list));
		a.sortEntries(list, new HighscoreEntry("Top", 1000, ""));
		// A new top score shifts every entry down and drops the last one, E2.
		assertEquals("Top E10 E9 E8 E7 E6 Tie E5 E4 E3", names(list));
	}

	@Test
	public void savedListIsReadBackAndNotReplacedByTheDefaults() {
		HighscoreActivity a = Host.open(HighscoreActivity.class);
		a.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		String saved = a.writeFile(list(10));
		assertTrue(saved.startsWith("E10\n100\n1.2.2013\nE9\n90\n1.2.2013\n"));
		// Each entry is saved as three newline-ended lines (name, score and date), so ten entries
		// give 30 newlines.
		assertEquals(30, saved.split("\n", -1).length - 1);
		HighscoreActivity again = Host.open(HighscoreActivity.class);
		// Reopening with a blank character reads the file back in its saved order, and no toast
		// appears.
		assertEquals("E10 100", row(again, R.id.TableRow01));
		assertEquals("E1 10", row(again, R.id.TableRow10));
		assertNull(ShadowToast.getLatestToast());
	}
}
