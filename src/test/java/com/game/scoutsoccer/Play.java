/*
 * Test helpers that reach each screen the way a player would. grid waits on the launcher. open
 * taps a level and builds the GameActivity from the intent that the tap started. tap sends real
 * touch events and then idles the main looper so that posted work has run before the caller checks
 * the screen. The other helpers read the puzzle's container, telling answer slots from pool
 * letters by the tag answer. They read answers straight from QuestionDatabase.
 */
package com.game.scoutsoccer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.game.scoutsoccer.database.QuestionDatabase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Drives the game's screens the way a player does. */
final class Play {

    static LevelActivity grid() throws InterruptedException {
        // The cast relies on the launcher activity being LevelActivity; any other activity throws
        // ClassCastException.
        return (LevelActivity) AppStart.startLauncher();
    }

    static Button level(Activity grid, int number) {
        // A level is found by child index, so number must be the button's position in the grid.
        return (Button) ((ViewGroup) grid.findViewById(R.id.level)).getChildAt(number);
    }

    /** Taps the level on a new grid and opens the puzzle screen that the tap starts. */
    static ActivityController<GameActivity> open(int number) throws InterruptedException {
        LevelActivity grid = grid();
        tap(level(grid, number));
        // Callers must pass an open level. A locked one starts nothing, and started is then null.
        Intent started = shadowOf(grid).getNextStartedActivity();
        return Robolectric.buildActivity(GameActivity.class, started).setup();
    }

    static GameActivity puzzle(int number) throws InterruptedException {
        return open(number).get();
    }

    /** A finger down and up on the view, so that an unclickable view ignores it. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events share one timestamp. The down event presses a clickable view and the up
        // event then runs its click, whereas performClick would call the listener even on an
        // unclickable view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Idling runs what the click posted, such as showing a dialog, before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String answer(Activity game, int number) {
        // A new entry is read on every call. get(0) assumes the level has a row and throws
        // IndexOutOfBoundsException if it has none.
        return new QuestionDatabase(game).getQuestionsByNum(number).get(0).getAnswer();
    }

    /** The answer slots (slots true) or the letter pool, in the order the screen holds them. */
    static List<Button> buttons(Activity game, boolean slots) {
        List<Button> found = new ArrayList<>();
        ViewGroup container = game.findViewById(R.id.container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            // A Button in the container with any tag other than answer counts as part of the pool.
            if (view instanceof Button && "answer".equals(view.getTag()) == slots) {
                found.add((Button) view);
            }
        }
        return found;
    }

    static String slotText(Activity game) {
        StringBuilder text = new StringBuilder();
        for (Button slot : buttons(game, true)) {
            // An empty slot, such as a space slot, is rendered as a space so that positions stay
            // aligned with the answer.
            text.append(slot.getText().length() == 0 ? " " : slot.getText());
        }
        return text.toString();
    }

    /** Taps a pool letter found by its text, since the pool is shuffled. */
    static void tapLetter(Activity game, char letter) {
        for (Button button : buttons(game, false)) {
            // The first pool button with that letter is tapped; a button with empty text would
            // make charAt(0) throw.
            if (button.getText().charAt(0) == letter) {
                tap(button);
                return;
            }
        }
        throw new AssertionError("no letter " + letter + " in the pool");
    }

    static void spell(Activity game, String word) {
        for (char letter : word.toCharArray()) {
            // A space has no pool button, so it is skipped rather than looked up.
            if (letter != ' ') {
                tapLetter(game, letter);
            }
        }
    }
}
