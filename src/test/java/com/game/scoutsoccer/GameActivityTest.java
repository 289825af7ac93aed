/*
 * Plays the puzzle screen through Play and checks what a player sees: the clue, the blank slots,
 * an 18-letter pool, the hint count, ad rewards and the move from level to level. Every test opens
 * the grid through the launcher on a new database, where only level 0 is open. Tests that need a
 * later level open it first with markSituationDone. Answers are read from QuestionDatabase rather
 * than written as constants. Messages the ad classes log under the tag Ads are read back from
 * ShadowLog.
 */
package com.game.scoutsoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.scoutsoccer.database.LevelEntry;
import com.game.scoutsoccer.database.QuestionDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * The hint label reads as the count, a newline and Tips, for example "10\nTips".
     */
    private static String hints(GameActivity game) {
        return Play.text(game, R.id.hint_text);
    }

    private static List<String> pool(GameActivity game) {
        List<String> letters = new ArrayList<>();
        for (Button button : Play.buttons(game, false)) {
            letters.add(button.getText().toString());
        }
        return letters;
    }

    /**
     * Builds what the slots show before anything is placed: each letter becomes a dash and each
     * space stays a space, matching slotText, which renders an empty space slot as a space. For
     * example "AB CD" gives "-- --".
     */
    private static String empty(String answer) {
        return answer.replaceAll("[^ ]", "-");
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Only the Ads tag is read, so log lines from the app under other tags never reach these
     * assertions.
     */
    private static List<String> adLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void puzzleShowsLevelClueSlotsLettersAndHints() throws Exception {
        GameActivity game = Play.puzzle(0);
        LevelEntry level = new QuestionDatabase(game).getQuestionsByNum(0).get(0);
        assertEquals("LEVEL 0", Play.text(game, R.id.level));
        ViewGroup container = game.findViewById(R.id.container);
        String clue = null;
        // The clue is the TextView held as the first child of the one ScrollView in the container.
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof ScrollView) {
                clue = ((TextView) ((ScrollView) child).getChildAt(0)).getText().toString();
            }
        }
        assertEquals(level.getClue(), clue);
        assertEquals(empty(level.getAnswer()), Play.slotText(game));
        List<String> letters = pool(game);
        // The pool always holds 18 letters. Removing the answer's letters one by one checks that
        // the pool contains each of them as often as it repeats: an answer with two As needs two A
        // buttons.
        assertEquals(18, letters.size());
        for (char letter : level.getAnswer().toCharArray()) {
            assertTrue(letters.remove(String.valueOf(letter)));
        }
        // A new game starts with 10 hints.
        assertEquals("10\nTips", hints(game));
    }

    @Test
    public void lettersFillSlotsAndAWrongAnswerGoesBack() throws Exception {
        GameActivity game = Play.puzzle(0);
        String answer = Play.answer(game, 0);
        // Letters fill slots in order, not by position, so the answer's second letter lands in the
        // first slot and the pool drops from 18 to 17.
        Play.tapLetter(game, answer.charAt(1));
        assertEquals(answer.charAt(1) + empty(answer.substring(1)), Play.slotText(game));
        assertEquals(17, pool(game).size());

        // Tapping a filled slot empties it and returns its letter to the pool.
        Play.tap(Play.buttons(game, true).get(0));
        assertEquals(empty(answer), Play.slotText(game));
        assertEquals(18, pool(game).size());

        // The answer rotated by one letter fills every slot with a wrong word. All slots are then
        // cleared, every letter goes back to the pool and a toast appears.
        Play.spell(game, answer.substring(1) + answer.charAt(0));
        assertEquals(empty(answer), Play.slotText(game));
        assertEquals(18, pool(game).size());
        assertEquals("Wrong Answer", ShadowToast.getTextOfLatestToast());

        // The correct word opens the win dialog, which carries the nextlevel button.
        Play.spell(game, answer);
        assertTrue(dialog().isShowing());
        assertNotNull(dialog().findViewById(R.id.nextlevel));
    }

    @Test
    public void hintFillsTheNextSlotOrAsksForMoreHints() throws Exception {
        GameActivity game = Play.puzzle(0);
        String answer = Play.answer(game, 0);
        // One hint costs one from the count and moves the answer's first letter from the pool into
        // the first slot.
        Play.tap(game.findViewById(R.id.sethint));
        assertEquals("9\nTips", hints(game));
        assertEquals(answer.charAt(0) + empty(answer.substring(1)), Play.slotText(game));
        assertEquals(17, pool(game).size());

        // The count lives under the key hint in the activity's own preferences. At 0, a hint opens
        // the dialog with wonhint and leaves the slots as they were.
        game.getPreferences(0).edit().putInt("hint", 0).commit();
        Play.tap(game.findViewById(R.id.sethint));
        assertTrue(dialog().isShowing());
        assertNotNull(dialog().findViewById(R.id.wonhint));
        assertEquals(answer.charAt(0) + empty(answer.substring(1)), Play.slotText(game));
    }

    @Test
    public void rewardedAdAddsFiveHintsAndTheNextOneLoads() throws Exception {
        GameActivity game = Play.puzzle(0);
        View winHint = game.findViewById(R.id.winhint);
        // The rewarded ad has loaded by the time of this click, so showing it adds five hints to
        // the starting 10.
        winHint.performClick();
        assertEquals("15\nTips", hints(game));
        // show used up the ad and the next load's posted task has not run yet, so the second click
        // only toasts and the count stays at 15.
        winHint.performClick();
        assertEquals("No Ads Uploaded\nTry Again Later", ShadowToast.getTextOfLatestToast());
        assertEquals("15\nTips", hints(game));

        // Idling runs the posted load. The wonhint button in the hint dialog can then show an ad,
        // which takes the count from 0 to 5 and dismisses the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        game.getPreferences(0).edit().putInt("hint", 0).commit();
        Play.tap(game.findViewById(R.id.sethint));
        Dialog hintDialog = dialog();
        hintDialog.findViewById(R.id.wonhint).performClick();
        assertEquals("5\nTips", hints(game));
        assertFalse(hintDialog.isShowing());
    }

    @Test
    public void nextLevelRunsThroughEveryLevelToTheEnd() throws Exception {
        GameActivity game = Play.puzzle(0);
        QuestionDatabase database = new QuestionDatabase(game);
        for (int level = 0; level < 10; level++) {
            Play.spell(game, Play.answer(game, level));
            dialog().findViewById(R.id.nextlevel).performClick();
            if (level < 9) {
                assertEquals("LEVEL " + (level + 1), Play.text(game, R.id.level));
                // Solving a level writes status 1 into the next level's row, which is what the
                // grid reads as open.
                assertEquals(1, database.getQuestionsByNum(level + 1).get(0).getStatus());
                assertEquals(empty(Play.answer(game, level + 1)), Play.slotText(game));
            }
        }
        // No hint is spent in this loop, yet the count rises from 10 to 16 over the ten solved
        // levels.
        assertEquals("16\nTips", hints(game));
        // Exactly three interstitial lines are logged across the whole run.
        assertEquals(3, adLog().stream().filter(m -> m.startsWith("interstitial shown")).count());

        // The click made at level 9 inside the loop did not leave the screen; it relabelled the
        // same dialog's button. A second click finishes the game and starts LevelActivity.
        Button next = dialog().findViewById(R.id.nextlevel);
        assertEquals("GAME FINISHED", next.getText().toString());
        assertFalse(game.isFinishing());
        next.performClick();
        assertTrue(game.isFinishing());
        assertEquals(LevelActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lastLevelEndsTheGameWhenTheCountIsAMultipleOfThree() throws Exception {
        QuestionDatabase database = new QuestionDatabase(RuntimeEnvironment.getApplication());
        // Deleting level 9's row leaves nine levels, 0 to 8, so level 8 becomes the last.
        // markSituationDone(8) opens it so that the grid tap can start it.
        database.getWritableDatabase().delete("questions", "num = ?", new String[] {"9"});
        database.markSituationDone(8);
        GameActivity game = Play.puzzle(8);
        Play.spell(game, Play.answer(game, 8));
        Button next = dialog().findViewById(R.id.nextlevel);
        // The first click at the last level only relabels the button; the second finishes the
        // activity.
        next.performClick();
        assertEquals("GAME FINISHED", next.getText().toString());
        next.performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void adsLoadAndFollowTheScreen() throws Exception {
        new QuestionDatabase(RuntimeEnvironment.getApplication()).markSituationDone(3);
        ActivityController<GameActivity> screen = Play.open(3);
        // The banner shows Ad once loadAd has run during setup.
        assertEquals("Ad", Play.text(screen.get(), R.id.adView));
        assertTrue(adLog().contains("initialised for YOUR_ADMOB_APP_ID"));
        // Opening level 3 shows an interstitial straight away, using the ad unit id the activity
        // set.
        assertTrue(adLog().contains("interstitial shown: YOUR_INTERSTITIAL_AD_UNIT_ID"));
        // Clearing the log leaves only what the pause and resume below produce.
        ShadowLog.clear();
        // The activity forwards pause and then resume to the rewarded ad in that order, and
        // nothing else logs under Ads in between.
        screen.pause().resume();
        assertEquals(List.of("rewarded ad paused", "rewarded ad resumed"), adLog());
    }

    @Test
    public void hintClearsFromTheFirstWrongSlotOn() throws Exception {
        GameActivity game = Play.puzzle(0);
        String answer = Play.answer(game, 0);
        // The slots now hold a right letter, then a wrong one, then a right one, and 15 letters
        // remain in the pool.
        Play.tapLetter(game, answer.charAt(0));
        for (String letter : pool(game)) {
            if (letter.charAt(0) != answer.charAt(1)) {
                Play.tapLetter(game, letter.charAt(0));
                break;
            }
        }
        Play.tapLetter(game, answer.charAt(2));
        // The hint keeps slot one because it matches. From slot two, the first wrong one, it
        // returns both placed letters to the pool (giving 17) and then places the right second
        // letter (giving 16).
        Play.tap(game.findViewById(R.id.sethint));
        assertEquals(answer.substring(0, 2) + empty(answer.substring(2)), Play.slotText(game));
        assertEquals(16, pool(game).size());
    }

    @Test
    public void spaceSlotsStayBlankAndAreSkipped() throws Exception {
        // Level 1's answer is used because it contains a space; it is opened first so that the
        // grid tap starts it.
        new QuestionDatabase(RuntimeEnvironment.getApplication()).markSituationDone(1);
        GameActivity game = Play.puzzle(1);
        String answer = Play.answer(game, 1);
        int space = answer.indexOf(' ');
        Button spaceSlot = Play.buttons(game, true).get(space);
        Play.spell(game, answer.substring(0, space));
        // Tapping the space slot changes nothing. It stays blank, and the pool is still 18 less
        // the letters already placed.
        Play.tap(spaceSlot);
        assertEquals("", spaceSlot.getText().toString());
        assertEquals(18 - space, pool(game).size());

        // The hint skips the space slot and fills the first letter after it, so every slot up to
        // index space+1 is filled.
        Play.tap(game.findViewById(R.id.sethint));
        assertEquals(answer.substring(0, space + 2) + empty(answer.substring(space + 2)), Play.slotText(game));
        Play.spell(game, answer.substring(space + 2));
        assertTrue(dialog().isShowing());
    }
}
