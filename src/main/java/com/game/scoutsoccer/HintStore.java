/*
 * Stores the player's hint count in SharedPreferences, so the count survives restarts, and grants
 * ten hints the first time a HintStore is ever created. Each read and write goes straight to
 * preferences.
 */
package com.game.scoutsoccer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the hint count in the activity's own private preferences (getPreferences).
 * The first-run flag is kept separately in "MyPrefsFile".
 */
public class HintStore {
    private Activity activity;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private int hintCount;
    public HintStore(Activity activity) {
        this.activity = activity;
        SharedPreferences firstRunPrefs = this.activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        prefs = this.activity.getPreferences(Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Read once at construction; the methods below read preferences directly instead.
        hintCount = getHintCount();
        // first launch grants starting hints
        boolean isFirstTime = firstRunPrefs.getBoolean("my_first_time", true);
        if (isFirstTime) {
            // commit writes synchronously, so the flag is saved before the hints are added.
            firstRunPrefs.edit().putBoolean("my_first_time", false).commit();
            addHints(10);
        }
    }
    /**
     * Subtracts one with no lower bound; GameActivity calls it only while the count is above zero.
     * Returns the stored count.
     */
    public int useHint() {
        editor.putInt("hint", getHintCount() - 1);
        editor.commit();
        return prefs.getInt("hint", 0);
    }
    /**
     * Adds to the stored count and returns the new total read back.
     */
    public int addHints(int hint) {
        editor.putInt("hint", getHintCount() + hint);
        editor.commit();
        return prefs.getInt("hint", 0);
    }
    public int getHintCount() {
        return prefs.getInt("hint", 0);
    }
}
