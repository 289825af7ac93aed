/*
 * Checks the level grid screen: its ten buttons, which are clickable only once opened, the
 * progress bar shown while loading, tap and back handling, and that progress made in a puzzle
 * appears on a later grid. Play.grid starts it through the launcher and waits for the loader, so
 * most tests see a filled grid. The loading case instead stops the loader so the bar stays.
 */
package com.game.scoutsoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    @Test
    public void gridShowsEveryLevelWithOnlyTheFirstOpen() throws Exception {
        LevelActivity grid = Play.grid();
        ViewGroup levels = grid.findViewById(R.id.level);
        assertEquals(10, levels.getChildCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(String.valueOf(i), Play.level(grid, i).getText().toString());
            // The label equals the index, and on a new database only level 0 is clickable.
            assertEquals(i == 0, Play.level(grid, i).isClickable());
        }
        assertEquals(View.GONE, grid.findViewById(R.id.bar).getVisibility());
        assertEquals(View.VISIBLE, levels.getVisibility());

        // While the loader has not finished, the progress bar stands in for the grid.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        LevelActivity loading = Robolectric.buildActivity(LevelActivity.class).setup().get();
        assertEquals(View.VISIBLE, loading.findViewById(R.id.bar).getVisibility());
        assertEquals(View.GONE, loading.findViewById(R.id.level).getVisibility());
    }

    @Test
    public void tappingAnOpenLevelOpensItAndALockedOneDoesNothing() throws Exception {
        LevelActivity grid = Play.grid();
        // Play.tap sends real touch events, so the unclickable level 1 ignores it: nothing starts
        // and the grid stays.
        Play.tap(Play.level(grid, 1));
        assertNull(shadowOf(grid).getNextStartedActivity());
        assertFalse(grid.isFinishing());

        Play.tap(Play.level(grid, 0));
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        // The level number travels as the int extra level, and the grid finishes itself when it
        // starts the puzzle.
        assertEquals(0, started.getIntExtra("level", -1));
        assertTrue(grid.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        LevelActivity grid = Play.grid();
        // Back opens a dialog with cancel and exit instead of leaving at once.
        grid.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) dialog.findViewById(R.id.cancel)).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(grid.isFinishing());

        grid.onBackPressed();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.exit)).performClick();
        assertTrue(grid.isFinishing());
    }

    /** Progress lands in the database and hints in preferences; the first-run grant comes once. */
    @Test
    public void backFromAPuzzleShowsTheLevelsUnlockedSoFar() throws Exception {
        GameActivity game = Play.puzzle(0);
        // One hint places the answer's first letter, so spelling from index 1 on solves level 0
        // with one hint spent.
        Play.tap(game.findViewById(R.id.sethint));
        Play.spell(game, Play.answer(game, 0).substring(1));
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.nextlevel)).performClick();

        // Back from the puzzle finishes it and starts LevelActivity.
        game.onBackPressed();
        assertTrue(game.isFinishing());
        assertEquals(LevelActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // A new grid reads the database again, so the level 1 that the solve unlocked is open and
        // level 2 is not.
        LevelActivity grid = Play.grid();
        assertTrue(Play.level(grid, 1).isClickable());
        assertFalse(Play.level(grid, 2).isClickable());

        GameActivity again = Play.puzzle(1);
        // The count that started at 10 has lost one hint and becomes 9, so the stored value
        // carries over and the 10 is not granted again.
        assertEquals("9\nTips", Play.text(again, R.id.hint_text));
    }
}
