/*
 * Reads the display once, in the constructor, and keeps the results. Width and height come from
 * DisplayMetrics in pixels, and the screen size is the configuration's smallest width in dp.
 * Nothing refreshes them afterwards, so an object built before a rotation keeps the old values.
 */
package com.game.scoutsoccer.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, and its smallest width in dp (600 or more on a tablet).
 */
public class ScreenMetrics {
    private DisplayMetrics metrics = new DisplayMetrics();
    private int screenSize;

    public ScreenMetrics(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenSize = activity.getResources().getConfiguration().smallestScreenWidthDp;
    }

    public int getWidth() {
        return metrics.widthPixels;
    }

    public int getHeight() {
        return metrics.heightPixels;
    }

    public int getScreenSize() {
        return screenSize;
    }
}
