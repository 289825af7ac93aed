/*
 * Finds the launcher activity from the launch intent of the package manager and builds it through
 * Robolectric. It then idles the main looper until the level grid has children. The start test
 * reads each grid button and renders the decor view into a bitmap that is written out as a PNG.
 * Play reuses startLauncher whenever a test needs a filled grid.
 */
package com.game.scoutsoccer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host: the manifest's launcher activity, run until its levels have loaded.
 * Prints each level button and saves a picture of the screen to target/level-grid.png.
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Starts the launcher activity and runs the main looper until its level grid is filled. */
    static Activity startLauncher() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // This is the intent for the manifest's main launcher activity; if the manifest has none,
        // launch is null and getComponent below throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher;
        try {
            // asSubclass fails here with ClassCastException if the named class is not an Activity,
            // instead of failing at a later cast.
            launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // setup runs create, start, resume and makes the window visible, so the views exist and
        // are attached before the grid is looked up.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ViewGroup grid = activity.findViewById(R.id.level);
        // The grid is filled when the loader's result reaches the main looper. The loop waits up
        // to 500 rounds of 10 ms, about five seconds, idling the looper each round. If the grid is
        // still empty after that, the activity is returned anyway.
        for (int i = 0; i < 500 && grid.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void start() throws Exception {
        Activity activity = startLauncher();
        ViewGroup grid = activity.findViewById(R.id.level);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every grid child is cast to Button, and isClickable tells an open level from a
            // locked one.
            Button level = (Button) grid.getChildAt(i);
            System.out.println("level " + level.getText() + (level.isClickable() ? " open" : " locked"));
        }
        View screen = activity.getWindow().getDecorView();
        // The decor view has a size only because setup laid it out; a width or height of 0 would
        // make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/level-grid.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/level-grid.png");
    }
}
