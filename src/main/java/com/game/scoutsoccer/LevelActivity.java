/*
 * Shows the level-select grid: a background task inflates one button per stored question, then the
 * buttons are added to the grid on the UI thread while a progress bar stands in for it. Levels
 * with status 1 get the playable style and are clickable, and all others get the locked style.
 * Tapping a playable level starts GameActivity with that level's number in the "level" extra and
 * closes this screen, and back asks before exiting.
 */
package com.game.scoutsoccer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ProgressBar;

import com.game.scoutsoccer.database.LevelEntry;
import com.game.scoutsoccer.database.QuestionDatabase;

import java.util.ArrayList;

public class LevelActivity extends Activity implements View.OnClickListener {
    /**
     * Filled by loadLevelButtons on the background thread and read in onPostExecute, in the order
     * getQuestions returns.
     */
    Button[] levelButtons;
    private GridLayout levelGrid;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        levelGrid = findViewById(R.id.level);
        progressBar = findViewById(R.id.bar);
        new LevelLoader().execute();
    }

    /**
     * Each button is a quarter of the display width less both margins, and margin is 3dp in
     * pixels, so width 1080 at density 2 gives 270 - 12 = 258 pixels.
     */
    void loadLevelButtons() {
        ArrayList<LevelEntry> questions = new QuestionDatabase(this).getQuestions();
        levelButtons = new Button[questions.size()];
        int id = 0;
        for (int i = 0; i < levelButtons.length; i++) {
            // Status 1 marks a playable level.
            if (questions.get(i).getStatus() == 1) {
                levelButtons[i] = (Button) View.inflate(this, R.layout.textview3, null);
            } else {
                levelButtons[i] = (Button) View.inflate(this, R.layout.textview4, null);
                levelButtons[i].setClickable(false);
            }
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int margin = (int) (3 * getResources().getDisplayMetrics().density);
            layoutParams.setMargins(margin, margin, margin, margin);
            levelButtons[i].setWidth((metrics.widthPixels / 4 - 2 * margin));
            levelButtons[i].setHeight(metrics.widthPixels / 4 - 2 * margin);
            levelButtons[i].setText(String.valueOf(questions.get(i).getNumber()));
            levelButtons[i].setLayoutParams(layoutParams);
            levelButtons[i].setId(id++);
            levelButtons[i].setOnClickListener(this);
            // The tag carries the level number that onClick passes on.
            levelButtons[i].setTag(questions.get(i).getNumber());
            levelButtons[i].setGravity(Gravity.CENTER);
            // setting the click listener makes the button clickable again
            if (questions.get(i).getStatus() == 0) {
                levelButtons[i].setClickable(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exitdialog);
        Button exit = dialog.findViewById(R.id.exit);
        Button cancel = dialog.findViewById(R.id.cancel);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this activity is finished.
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        Button btn = (Button) v;
        // (int) unboxes the Integer tag; GameActivity's back handling restarts this screen.
        startActivity(new Intent(this, GameActivity.class).putExtra("level", (int) btn.getTag()));
        finish();
    }

    /**
     * doInBackground inflates the buttons off the main thread, and onPostExecute adds them on it.
     */
    class LevelLoader extends AsyncTask<Void, Boolean, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            loadLevelButtons();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Buttons are added in question order.
            for (int i = 0; i < levelButtons.length; i++) {
                levelGrid.addView(levelButtons[i]);
            }
            progressBar.setVisibility(View.GONE);
            levelGrid.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work starts.
            progressBar.setVisibility(View.VISIBLE);
            levelGrid.setVisibility(View.GONE);
        }
    }
}
