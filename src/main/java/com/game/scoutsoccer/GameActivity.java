/*
 * Runs one word-guessing level: it reads the answer and clue for the level number in the "level"
 * extra, lays out 18 letter tiles in three rows above the bottom bar and one answer slot per
 * answer character above them, and shows the clue in a scroll view higher up. Tapping a tile moves
 * its letter into the first empty slot, and tapping a filled slot sends its letter back as a new
 * tile. When the last slot fills, a correct answer opens the next-level dialog and a wrong one
 * returns every letter to the grid. Hints from HintStore reveal the next correct letter, rewarded
 * videos add hints, a banner ad always loads and an interstitial loads on every third level. The
 * letterButtons and answerButtons lists are the shared state, and a tile's grid position follows
 * its list index, so refreshLetterButtons must run after any change to letterButtons.
 */
package com.game.scoutsoccer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.game.scoutsoccer.database.QuestionDatabase;
import com.game.scoutsoccer.util.ScreenMetrics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as the click listener for every tile, slot and hint panel, and as the listener for the
 * rewarded-video ad.
 */
public class GameActivity extends Activity implements View.OnClickListener, RewardedVideoAdListener {

    final String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    final String rewardAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
    final String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    private RewardedVideoAd rewardedAd;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    private HintStore hintStore;

    private RelativeLayout gameContainer;
    private LinearLayout bottomBar;
    private LinearLayout hintLayout;
    private LinearLayout winHintLayout;
    private LinearLayout adsLayout;
    private TextView hintText;
    private TextView levelTitle;

    /**
     * Letter tiles now in the grid, in display order; a tile's index sets its row and column.
     */
    private ArrayList<Button> letterButtons;
    /**
     * One slot per answer character, at the same index as in answer; "-" marks an empty slot,
     * while a space position stays blank and unclickable.
     */
    private ArrayList<Button> answerButtons;
    /**
     * Holds the 18 letters as first dealt; moving tiles to and from slots does not update it.
     */
    private ArrayList<Character> answerLetters;
    private ScreenMetrics screenMetrics;
    private QuestionDatabase levelDatabase;

    private String answer;
    private String clue;
    private int margin;
    private int letterButtonSize;
    private int answerButtonSize;
    private int currentLevel;
    private int screenSize;
    /**
     * Height in pixels kept free at the bottom for the bar and ads; every tile and slot row is
     * placed upward from screen height minus this value.
     */
    private int adHeight;
    private ScrollView scrollView;
    private TextView clueView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Must run first, since it sets screenMetrics, margin, both button sizes, adHeight and
        // levelDatabase, which everything below reads.
        initViews();
        // A missing extra gives level 0.
        currentLevel = getIntent().getIntExtra("level", 0);
        // Only the first question with this number is used, for both the answer and the clue.
        answer = levelDatabase.getQuestionsByNum(currentLevel).get(0).getAnswer();
        clue = levelDatabase.getQuestionsByNum(currentLevel).get(0).getClue();
        letterButtons = createLetterButtons();
        // Writes into all 18 tiles, so it needs the full list that createLetterButtons just built.
        answerLetters = randomizeLetters(answer, letterButtons);
        // The returned list is not kept here; the method has already stored it in answerButtons.
        createAnswerButtons(gameContainer, answer);
        levelTitle.setText("LEVEL " + currentLevel);

        // Building HintStore grants ten hints on the very first launch, so the label already
        // counts them.
        hintStore = new HintStore(this);
        hintText.setText(hintStore.getHintCount() + "\nTips");

        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        // The rewarded-video instance is shared across the app, so an ad already loaded earlier is
        // reused rather than requested again.
        if (!rewardedAd.isLoaded()) {
            rewardedAd.loadAd(rewardAdUnitId, new AdRequest.Builder().build());
        }
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView adView = findViewById(R.id.adView);
        // A local request, separate from the adRequest field that loadInterstitialAd fills.
        AdRequest adRequest = new AdRequest.Builder()
                .build();


        adView.loadAd(adRequest);
        // Levels 3, 6, 9 and so on also load an interstitial, which shows itself as soon as it has
        // loaded.
        if (currentLevel > 0 && currentLevel %3 == 0) {
            loadInterstitialAd(GameActivity.this);
        }

    }

    /**
     * Places one slot per answer character in rows of nine, each column a ninth of the screen
     * wide, centers short rows, then adds the clue above them in a scroll view; it stores the
     * slots in answerButtons and also returns them.
     */
    ArrayList<Button> createAnswerButtons(RelativeLayout relativeLayout, String answer) {
        answerButtons = new ArrayList<Button>();
        int levelHeight = (int) getResources().getDimension(R.dimen.level);
        int x = 0;
        int y = 0;
        int y2 = 0;
        x = x + margin;
        int x2 = margin;
        int id = 0;
        // Both slot rows sit above the three tile rows, which are width/6 tall each: width 900,
        // height 1600 and adHeight 100 give y = 1600 - 100 - 450 - 300 = 750 and y2 = 850.
        y = screenMetrics.getHeight() - adHeight - (screenMetrics.getWidth() / 6) * 3 - (screenMetrics.getWidth() / 9) * 3;
        y2 = screenMetrics.getHeight() - adHeight - (screenMetrics.getWidth() / 6) * 3 - (screenMetrics.getWidth() / 9) * 2;
        for (int i = 0; i < answer.length(); i++) {
            answerButtons.add((Button) View.inflate(GameActivity.this, R.layout.button, null));
            final Button answerBtn = answerButtons.get(i);
            answerBtn.setWidth(answerButtonSize);
            answerBtn.setHeight(answerButtonSize);
            // Slot ids start at 0, one per character.
            answerBtn.setId(id++);
            answerBtn.setGravity(Gravity.CENTER);
            answerBtn.setOnClickListener(this);
            // The "answer" tag sends taps to the slot branch of onClick.
            answerBtn.setTag("answer");
            relativeLayout.addView(answerButtons.get(i));
            answerBtn.setX(x);
            answerBtn.setY(y);
            // x advances for every index, but only indices 0 to 8 keep this first-row position;
            // later ones are moved to the second row just below.
            x = x + screenMetrics.getWidth() / 9;
            // letters after the ninth go to a second row
            if (i >= 9) {
                answerBtn.setX(x2);
                answerBtn.setY(y2);
                x2 = x2 + screenMetrics.getWidth() / 9;
            }
            // A space never gets "-", so findFirstEmptySlot never counts it as empty and
            // isAnswerComplete skips it.
            if (answer.charAt(i) == ' ') {
                answerBtn.setBackgroundResource(R.drawable.none);
                answerBtn.setClickable(false);
            } else {
                answerBtn.setText("-");
            }
        }
        // Centers a row shorter than nine: length 5 on width 900 gives xslot = (900 - 500) / 2 =
        // 200, so slots sit at 200, 300 and so on to 600. A nine-letter row keeps its start at
        // margin.
        if (answer.length() < 9) {
            int xslot = (screenMetrics.getWidth() - ((screenMetrics.getWidth() / 9) * answer.length())) / 2;
            for (int i = 0; i < answer.length(); i++) {
                answerButtons.get(i).setX(xslot);
                xslot = xslot + screenMetrics.getWidth() / 9;
            }
        }
        // Centers the second row the same way for 10 to 17 characters; with 9 or fewer the loop
        // has no indices, and 18 or more keeps the left-aligned positions set above.
        if (answer.length() < 18) {
            int xslot2 = (screenMetrics.getWidth() - ((screenMetrics.getWidth() / 9) * (answer.length() - 9))) / 2;
            for (int i = 9; i < answer.length(); i++) {
                answerButtons.get(i).setX(xslot2);
                xslot2 = xslot2 + screenMetrics.getWidth() / 9;
            }
        }
        clueView = (TextView) View.inflate(this, R.layout.textview2, null);
        clueView.setText(clue);
        clueView.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        scrollView = new ScrollView(this);
        // The scroll view is half of y less half the level height. With y = 750 and levelHeight =
        // 100 it is 325 tall and placed at 425 - 162 = 263, so it ends at 588, above the first
        // slot row at 750.
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(screenMetrics.getWidth(), y / 2 - levelHeight / 2));
        int scrollSpace =(y / 2 + levelHeight / 2) - (y / 2 - levelHeight/ 2) / 2;
        scrollView.setY(scrollSpace);
        clueView.setText(clue);
        // Wrapping the clue in a ScrollView lets a long clue scroll instead of overlapping the
        // slots.
        scrollView.addView(clueView);
        gameContainer.addView(scrollView);
        return answerButtons;
    }

    /**
     * Fills 18 slots with random A-Z letters, then writes the answer's non-space letters into
     * distinct random slots. A taken slot repeats the same index, so the answer may hold at most
     * 18 non-space letters; with more, no slot stays free and the loop never ends. buttons needs
     * at least 18 entries.
     */
    ArrayList<Character> randomizeLetters(String answer, ArrayList<Button> buttons) {
        ArrayList<Character> letters = new ArrayList<>();
        char[] alphabet = new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};

        for (int i = 0; i < 18; i++) {
            // A fresh Random is made for each draw; filler letters may repeat each other or the
            // answer's letters.
            letters.add(alphabet[new Random().nextInt(alphabet.length)]);
        }
        // put every answer letter into its own random slot, retrying on a taken slot
        ArrayList<Integer> slots = new ArrayList<>();
        for (int i = 0, n = answer.length(); i < n; i++) {
            int slot = new Random().nextInt(18);
            // A space takes no slot and is not retried.
            if (answer.charAt(i) == ' ') {

            } else {
                if (!slots.contains(slot)) {
                    slots.add(slot);
                    letters.set(slot, answer.charAt(i));
                } else {
                    i--;
                }
            }

        }
        // Labels only the first 18 tiles; from here on a tile's text is what onClick moves between
        // grid and slots.
        for (int i = 0; i < 18; i++) {
            buttons.get(i).setText(String.valueOf(letters.get(i)));
        }
        return letters;
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen; LevelActivity is then started so that back leads to the
        // level grid.
        super.onBackPressed();
        startActivity(new Intent(this, LevelActivity.class));
        finish();
    }

    /**
     * Routes taps by tag: "answer" for slots, "sethint" and "winhint" for the two hint panels, and
     * an Integer index for letter tiles, which matches none of the strings and so falls to the
     * last branch.
     */
    @Override
    public void onClick(View v) {
        Button btn = null;
        // The hint panels are LinearLayouts, so only the other views are cast to Button.
        if (!v.getTag().equals("sethint") && !v.getTag().equals("winhint")) {
            btn = (Button) v;
        }
        if (v.getTag().equals("answer")) {
            // A slot showing "-" is already empty, so tapping it does nothing.
            if (!btn.getText().equals("-")) {
                // The letter comes back as a new tile appended to the list, so
                // refreshLetterButtons places it in the next free grid cell.
                letterButtons.add((Button) View.inflate(this, R.layout.button, null));
                letterButtons.get(letterButtons.size() - 1).setText(btn.getText());
                btn.setText("-");
                refreshLetterButtons();
            }
        } else if (v.getTag().equals("sethint") || v.getTag().equals("winhint")) {
            if (v.getTag().equals("sethint")) {
                // Nothing happens once every slot is filled.
                if (findFirstEmptySlot() != -1) {
                    if (hintStore.getHintCount() > 0) {
                        hintStore.useHint();
                        hintText.setText(hintStore.getHintCount() + "\nTips");
                        // revealLetter clears every slot from the first wrong one onward and
                        // returns those letters to the grid, so findFirstEmptySlot below points at
                        // that first wrong slot. With answer GOAL and slots G, X, A, "-", one O
                        // tile is taken and the slots become G, O, "-", "-".
                        revealLetter();
                        for (int i = 0; i < letterButtons.size(); i++) {
                            // Removes at most one tile, the first whose letter equals the letter
                            // the empty slot needs.
                            if (letterButtons.get(i).getText().charAt(0) == answer.charAt(findFirstEmptySlot())) {
                                gameContainer.removeView(letterButtons.get(i));
                                letterButtons.remove(i);
                                break;
                            }
                        }
                        // The slots have not changed since revealLetter, so both calls to
                        // findFirstEmptySlot give the same index.
                        answerButtons.get(findFirstEmptySlot()).setText(String.valueOf(answer.charAt(findFirstEmptySlot())));
                        refreshLetterButtons();
                        if (isAnswerComplete()) {
                            showNextLevelDialog();
                        }
                    } else {
                        // With no hints left, a rewarded video is offered instead.
                        showHintDialog();
                    }
                }
            } else {
                // The reward itself is granted in onRewarded after the video.
                if (rewardedAd.isLoaded()) {
                    rewardedAd.show();
                } else {
                    Toast.makeText(GameActivity.this, "No Ads Uploaded\nTry Again Later", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // A tile is placed only while some slot is empty.
            if (findFirstEmptySlot() != -1) {
                // The tile leaves both the list and the screen, its text moves into the slot, and
                // refreshLetterButtons then closes the gap it left in the grid.
                letterButtons.remove(btn);
                gameContainer.removeView(btn);
                answerButtons.get(findFirstEmptySlot()).setText(btn.getText());
                refreshLetterButtons();
                if (isAnswerComplete()) {
                    showNextLevelDialog();
                }
            }
            // all slots filled but wrong: return the letters and clear the answer
            if (findFirstEmptySlot() == -1 && !isAnswerComplete()) {
                // Each non-space slot's letter goes back as a new tile before the slots are reset;
                // answer GOAL filled as GOLA returns all four letters.
                for (int i = 0; i < answer.length(); i++) {
                    if (!(answer.charAt(i) == ' ')) {
                        letterButtons.add((Button) View.inflate(this, R.layout.button, null));
                        letterButtons.get(letterButtons.size() - 1).setText(answerButtons.get(i).getText());
                    }
                }
                refreshLetterButtons();
                for (int i = 0; i < answer.length(); i++) {
                    if (!(answer.charAt(i) == ' ')) {
                        answerButtons.get(i).setText("-");
                    }
                }
                Toast.makeText(GameActivity.this, "Wrong Answer", Toast.LENGTH_SHORT).show();
            }
            Log.i("tag", findFirstEmptySlot() + "");
        }
    }

    /**
     * True only when every non-space slot holds its answer letter. An answer with no non-space
     * letters gives false, since complete starts false.
     */
    boolean isAnswerComplete() {
        boolean complete = false;
        // answerButtons holds one entry per answer character, so j indexes both.
        for (int j = 0; j < answerButtons.size(); j++) {
            if (answer.charAt(j) == ' ') {
            } else {
                if (answer.charAt(j) == answerButtons.get(j).getText().charAt(0)) {
                    complete = true;
                } else {
                    complete = false;
                    break;
                }
            }
        }
        return complete;
    }

    /**
     * Finds the views, tags the two hint panels so onClick can tell them apart, creates the
     * database and derives every size from the screen.
     */
    void initViews() {
        bottomBar = findViewById(R.id.hint);
        adsLayout = findViewById(R.id.ads);
        levelDatabase = new QuestionDatabase(this);
        gameContainer = findViewById(R.id.container);
        hintLayout = findViewById(R.id.sethint);
        winHintLayout = findViewById(R.id.winhint);
        levelTitle = findViewById(R.id.level);
        hintText = findViewById(R.id.hint_text);
        hintLayout.setTag("sethint");
        winHintLayout.setTag("winhint");
        hintLayout.setOnClickListener(this);
        winHintLayout.setOnClickListener(this);
        screenMetrics = new ScreenMetrics(this);
        screenSize = screenMetrics.getScreenSize();
        margin = (int) getResources().getDimension(R.dimen.margin);
        // Each tile is centered in a width/6 column by the margin on both sides: width 900 and
        // margin 10 give tiles of 150 - 20 = 130 pixels and slots of 100 - 20 = 80.
        letterButtonSize = (screenMetrics.getWidth()) / 6 - (2 * margin);
        answerButtonSize = (screenMetrics.getWidth()) / 9 - (2 * margin);
        Log.i("size", "" + screenSize);
        // A screen size of 600 or more uses the larger bottom height and also enlarges the ads
        // layout.
        if (screenSize >= 600) {
            adHeight = (int) getResources().getDimension(R.dimen.ads_hint_for_big_screen);
            adsLayout.getLayoutParams().height = (int) getResources().getDimension(R.dimen.ads_big_screen);
        } else {
            adHeight = (int) getResources().getDimension(R.dimen.ads_hint);
        }
    }

    /**
     * Removes the current level's tiles, slots and clue from the container so the next level can
     * be built on it; the lists themselves are replaced later by the builders.
     */
    void clearBoard() {
        for (int i = 0; i < letterButtons.size(); i++) {
            gameContainer.removeView(letterButtons.get(i));
        }
        for (int i = 0; i < answerButtons.size(); i++) {
            gameContainer.removeView(answerButtons.get(i));
        }
        gameContainer.removeView(clueView);
        gameContainer.removeView(scrollView);
    }

    /**
     * Builds 18 new tiles in three rows of six, adds them to the container, and stores them in
     * letterButtons as well as returning them.
     */
    ArrayList<Button> createLetterButtons() {
        // The bar sits at height minus adHeight, and the rows stack above it: width 900, height
        // 1600 and adHeight 100 put the rows at 1050, 1200 and 1350.
        bottomBar.setY(screenMetrics.getHeight() - adHeight);
        letterButtons = new ArrayList<>();
        int x = 0;
        int y = 0;
        // Tile ids start at 20, so they stay clear of slot ids 0 to 19.
        int id = 20;
        int x2 = margin;
        int y2 = 0;
        int x3 = margin;
        int y3 = 0;
        x = x + margin;
        y = screenMetrics.getHeight() - adHeight - (screenMetrics.getWidth() / 6) * 3;
        y2 = screenMetrics.getHeight() - adHeight - (screenMetrics.getWidth() / 6) * 2;
        y3 = screenMetrics.getHeight() - adHeight - (screenMetrics.getWidth() / 6);

        // three rows of six letters
        for (int i = 0; i < 18; i++) {
            letterButtons.add((Button) View.inflate(GameActivity.this, R.layout.button, null));
            Button btn = letterButtons.get(i);
            btn.setWidth(letterButtonSize);
            btn.setHeight(letterButtonSize);
            btn.setX(x);
            btn.setY(y);
            btn.setId(id++);
            // The Integer tag sends taps to the tile branch of onClick.
            btn.setTag(i);
            btn.setOnClickListener(this);
            x = x + screenMetrics.getWidth() / 6;
            // Indices 6 to 11 go to the second row and 12 onward to the third; x is only kept for
            // indices 0 to 5.
            if (i > 5 && i < 12) {
                btn.setX(x2);
                btn.setY(y2);
                x2 = x2 + screenMetrics.getWidth() / 6;
            } else if (i >= 12) {
                btn.setX(x3);
                btn.setY(y3);
                x3 = x3 + screenMetrics.getWidth() / 6;
            }
            gameContainer.addView(btn);
        }
        return letterButtons;
    }

    /**
     * Lays the tiles out again by their current list index, so after a removal the rest shift into
     * the freed cell and an appended tile takes the next free cell.
     */
    void refreshLetterButtons() {
        // Every tile is removed before any is added back, since a view that already has a parent
        // cannot be added again.
        for (int i = 0; i < letterButtons.size(); i++) {
            gameContainer.removeView(letterButtons.get(i));
        }
        int x = 0;
        int y = 0;
        int id = 20;
        int x2 = margin;
        int y2 = 0;
        int x3 = margin;
        int y3 = 0;
        x = x + margin;
        y = screenMetrics.getHeight() - adHeight - (screenMetrics.getWidth() / 6) * 3;
        y2 = screenMetrics.getHeight() - adHeight - (screenMetrics.getWidth() / 6) * 2;
        y3 = screenMetrics.getHeight() - adHeight - (screenMetrics.getWidth() / 6);

        for (int i = 0; i < letterButtons.size(); i++) {
            Button btn = letterButtons.get(i);
            btn.setWidth(letterButtonSize);
            btn.setHeight(letterButtonSize);
            btn.setX(x);
            btn.setY(y);
            // Ids and Integer tags are renumbered to match the new order.
            btn.setId(id++);
            btn.setTag(i);
            btn.setOnClickListener(this);
            x = x + screenMetrics.getWidth() / 6;
            if (i > 5 && i < 12) {
                btn.setX(x2);
                btn.setY(y2);
                x2 = x2 + screenMetrics.getWidth() / 6;
            } else if (i >= 12) {
                btn.setX(x3);
                btn.setY(y3);
                x3 = x3 + screenMetrics.getWidth() / 6;
            }
        }
        for (int i = 0; i < letterButtons.size(); i++) {
            gameContainer.addView(letterButtons.get(i));
        }
    }

    /**
     * Returns the index of the first slot showing "-", or -1 when none does; an empty slot list
     * gives 0.
     */
    int findFirstEmptySlot() {
        int slot = 0;
        for (int i = 0; i < answerButtons.size(); i++) {
            Button btn = answerButtons.get(i);
            if (btn.getText().equals("-")) {
                slot = i;
                break;
            } else if (!btn.getText().equals("-")) {
                slot = -1;
            }
        }
        return slot;
    }

    /**
     * Finds the first non-space slot not holding its answer letter, sends every filled non-space
     * slot from there on back to the grid as a new tile, then resets those slots to "-"; earlier
     * slots are already correct and stay.
     */
    void revealLetter() {
        int i = 0;
        // start stays 0 when no slot is wrong, and then every filled slot is returned.
        int start = 0;
        for (i = 0; i < answer.length(); i++) {
            if (!(answer.charAt(i) == ' ')) {
                if (answerButtons.get(i).getText().charAt(0) != answer.charAt(i)) {
                    start = i;
                    break;
                }
            }
        }
        for (i = start; i < answer.length(); i++) {
            if (!answerButtons.get(i).getText().equals("-") && !(answer.charAt(i) == ' ')) {
                letterButtons.add((Button) View.inflate(this, R.layout.button, null));
                letterButtons.get(letterButtons.size() - 1).setText(answerButtons.get(i).getText());
                refreshLetterButtons();
            }
        }
        for (i = start; i < answer.length(); i++) {
            if (!(answer.charAt(i) == ' ')) {
                answerButtons.get(i).setText("-");
            }
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, whose button moves this same activity on to the
     * next level.
     */
    void showNextLevelDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.nextlevel);
        dialog.setCancelable(false);
        final Button nextLevelButton = dialog.findViewById(R.id.nextlevel);
        nextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old tiles, slots and clue go first, since the builders below add new views
                // without clearing the container.
                clearBoard();
                currentLevel = currentLevel + 1;
                // markSituationDone changes no row count, so one count serves the whole press.
                int levelCount = levelDatabase.getQuestions().size();
                // Bonus hints on every third level that exists. The status is read before
                // markSituationDone is called for this level.
                if (currentLevel % 3 == 0 && currentLevel < levelCount
                        && levelDatabase.getQuestions().get(currentLevel).getStatus() == 0) {
                    hintStore.addHints(2);
                    hintText.setText(hintStore.getHintCount() + "\nTips");
                }
                // Same every-third-level interstitial rule as in onCreate.
                if (currentLevel > 0 && currentLevel % 3 == 0) {
                    loadInterstitialAd(GameActivity.this);
                }
                // Marks the newly reached level; LevelActivity makes only levels with status 1
                // clickable.
                levelDatabase.markSituationDone(currentLevel);
                // Past the last level, the first press only relabels the button. The next press
                // takes currentLevel beyond the count, closes the dialog and returns to
                // LevelActivity.
                if (currentLevel < levelCount) {
                    answer = levelDatabase.getQuestionsByNum(currentLevel).get(0).getAnswer();
                    clue = levelDatabase.getQuestionsByNum(currentLevel).get(0).getClue();
                    letterButtons = createLetterButtons();
                    answerLetters = randomizeLetters(answer, letterButtons);
                    createAnswerButtons(gameContainer, answer);
                    levelTitle.setText("LEVEL " + currentLevel);
                    // The dialog closes only after the new board has been built.
                    dialog.dismiss();
                } else {
                    nextLevelButton.setText("GAME FINISHED");
                    if (currentLevel > levelCount) {
                        dialog.dismiss();
                        startActivity(new Intent(GameActivity.this, LevelActivity.class));
                        finish();
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Offers a rewarded video when the player has no hints; the dialog stays open if no ad is
     * ready and closes as the ad shows.
     */
    void showHintDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hint);
        Button wonHintBtn = dialog.findViewById(R.id.wonhint);
        wonHintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rewardedAd.isLoaded()) {
                    rewardedAd.show();
                    dialog.dismiss();
                } else {
                    Toast.makeText(GameActivity.this, "No Ads Uploaded\nTry Again Later", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Each completed rewarded video adds five hints and refreshes the label.
        hintStore.addHints(5);
        hintText.setText(hintStore.getHintCount() + "\nTips");
    }

    @Override
    public void j() {

    }

    @Override
    public void k() {

    }

    @Override
    public void l() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // load the next rewarded ad if none is ready
        if (!rewardedAd.isLoaded()) {
            rewardedAd.loadAd(rewardAdUnitId, new AdRequest.Builder().build());
        }
    }

    @Override
    public void n() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming are passed on so the rewarded ad follows this activity's lifecycle.
        rewardedAd.pause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        rewardedAd.resume(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this activity so the shared ad instance stops calling back into it.
        rewardedAd.setRewardedVideoAdListener(null);
    }

    /**
     * Builds a new interstitial on each call and stores the request and the ad in fields.
     */
    public void loadInterstitialAd(Context context) {
        adRequest = new AdRequest.Builder().build();
        // The field always points at the newest instance, which is the one the listener below
        // shows.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        // show the ad once it has loaded, then stop listening
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
                interstitialAd.setAdListener(null);
            }
        });
        interstitialAd.loadAd(adRequest);
    }
}
