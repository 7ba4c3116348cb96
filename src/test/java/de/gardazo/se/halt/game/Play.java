package de.gardazo.se.halt.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import de.gardazo.se.halt.R;

import java.util.Arrays;

/** A player's part in the game's tests: a new game, answers by label, clips that play or fail. */
public final class Play {
	public static final String NAME = "Tester";

	private Play() {
	}

	/** Resets the game for a player named NAME who has drunk the given alcohol. */
	public static GameCharacter newGame(int alcohol) {
		Game.getInstance().reset();
		GameCharacter me = Game.getInstance().getGameCharacter();
		me.setName(NAME);
		for (int i = 0; i < alcohol; i++)
			me.acceptAlcohol();
		return me;
	}

	/** The answer button (left or right) whose label is one of the given labels. */
	public static Button answer(Activity a, String... labels) {
		Button left = (Button) a.findViewById(R.id.game_question_answer_left);
		return Arrays.asList(labels).contains(left.getText().toString())
				? left : (Button) a.findViewById(R.id.game_question_answer_right);
	}

	public static Button answer(Activity a, int arrayId) {
		return answer(a, a.getResources().getStringArray(arrayId));
	}

	/** Whether the text view shows one of the array's entries with the player's name filled in. */
	public static boolean shows(Activity a, int viewId, int arrayId) {
		String text = ((TextView) a.findViewById(viewId)).getText().toString();
		for (String entry : a.getResources().getStringArray(arrayId))
			if (entry.replace("%name", NAME).equals(text))
				return true;
		return false;
	}

	public static String text(Activity a, int viewId) {
		return ((TextView) a.findViewById(viewId)).getText().toString();
	}

	/** Lets the situation's clip be prepared with the given length, or fail when ms is negative. */
	public static void clip(Activity a, int ms) {
		VideoView video = (VideoView) a.findViewById(R.id.game_general_video_view);
		if (ms < 0) {
			shadowOf(video).getOnErrorListener().onError(null, 0, 0);
		} else {
			shadowOf(video).setDuration(ms);
			shadowOf(video).getOnPreparedListener().onPrepared(null);
		}
	}

	/** The drawable resource that the view's background was set from. */
	public static int background(Activity a, int viewId) {
		return shadowOf(a.findViewById(viewId).getBackground()).getCreatedFromResId();
	}
}
