package com.google.android.gms.analyis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import store.app.game.spotthedifference.R;

/**
 * One level of the game: two pictures, each under a grid of 35 cells (7 rows of 5, cells 1 to
 * 35), and a countdown. LevelGridPresets marks the level's five differences "1" in both grids.
 * Finding all five before the countdown ends wins the level.
 */
public class ga extends Activity {

    /**
     * How long a level lasts, in milliseconds.
     */
    static final long LEVEL_TIME = 60000;

    TextView[] firstGrid = new TextView[36];
    TextView[] secondGrid = new TextView[36];
    TextView timeText;
    CountDownTimer countdown;
    SharedPreferences prefs;
    Typeface font;
    int level;
    int found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game);

        prefs = getApplicationContext().getSharedPreferences(getString(R.string.file), Context.MODE_PRIVATE);
        font = Typeface.createFromAsset(getAssets(), getString(R.string.fonty));

        // The level list hands over the level to play; otherwise it is the stored one.
        level = getIntent().getIntExtra("level", prefs.getInt(getString(R.string.level), 1));

        buildGrid(findViewById(R.id.grid1), firstGrid);
        buildGrid(findViewById(R.id.grid2), secondGrid);
        LevelGridPresets.applyLevel(firstGrid, secondGrid, level);

        timeText = findViewById(R.id.tv_time);
        timeText.setTypeface(font);
        countdown = new CountDownTimer(LEVEL_TIME, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timeText.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Time is up before all five were found: the level is lost.
                openNextLevel(true);
            }
        }.start();
    }

    private void buildGrid(LinearLayout picture, TextView[] cells) {
        for (int row = 0; row < 7; row++) {
            LinearLayout line = new LinearLayout(this);
            for (int column = 1; column <= 5; column++) {
                final int index = row * 5 + column;
                TextView cell = new TextView(this);
                // The marks stay hidden from the player.
                cell.setTextColor(Color.TRANSPARENT);
                cell.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onCellTapped(index);
                    }
                });
                cells[index] = cell;
                line.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            picture.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /**
     * A cell marked "1" in either picture is a difference: it is marked found in both pictures and
     * counted once. Any other cell does nothing.
     */
    private void onCellTapped(int index) {
        if (!firstGrid[index].isEnabled() || !"1".contentEquals(firstGrid[index].getText())) {
            return;
        }
        firstGrid[index].setBackgroundResource(R.drawable.found);
        firstGrid[index].setEnabled(false);
        secondGrid[index].setBackgroundResource(R.drawable.found);
        secondGrid[index].setEnabled(false);
        SoundEffects.play(1);
        found++;
        if (found == 5) {
            // Replaying an old level never lowers the stored level.
            String levelKey = getString(R.string.level);
            if (level + 1 > prefs.getInt(levelKey, 1)) {
                prefs.edit().putInt(levelKey, level + 1).apply();
            }
            InterstitialAdHelper.showInterstitial(this);
            openNextLevel(false);
        }
    }

    /**
     * A lost level opens the screen between levels with the extra "time" = 1, which drains the bar
     * back.
     */
    private void openNextLevel(boolean lost) {
        countdown.cancel();
        Intent intent = new Intent(getApplicationContext(), nxt.class);
        if (lost) {
            intent.putExtra("time", 1);
        }
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
    }

    @Override
    protected void onDestroy() {
        countdown.cancel();
        super.onDestroy();
    }
}
