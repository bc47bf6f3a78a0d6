/*
 * Lists levels 1 to 90 as buttons in a grid. Each button is enabled when its number is at most the
 * level stored in the shared preferences file, so a stored level above 90 enables every button.
 * Tapping an enabled button plays sound 1, starts ga with the chosen level in the extra "level",
 * finishes this screen and runs the transition animation. This screen only reads the stored level;
 * ga raises it when a level is won.
 */
package com.google.android.gms.analyis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;

import store.app.game.spotthedifference.R;

/**
 * The level list: levels 1 to 90. Those up to the stored level can be played, later ones are
 * locked; once the game is finished (stored level past 90) all are open.
 */
public class glst extends Activity {

    static final int MAX_LEVEL = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.level_list);

        Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.fonty));
        // The stored level defaults to 1 when none is saved, so on a first run only button 1 is
        // enabled.
        int storedLevel = getApplicationContext().getSharedPreferences(getString(R.string.file), Context.MODE_PRIVATE)
                .getInt(getString(R.string.level), 1);

        GridLayout grid = findViewById(R.id.grid);
        for (int i = 1; i <= MAX_LEVEL; i++) {
            // The loop counter is copied into a final local so that each anonymous listener keeps
            // its own level number.
            final int level = i;
            Button button = new Button(this);
            button.setTypeface(font);
            button.setText(String.valueOf(level));
            button.setEnabled(level <= storedLevel);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SoundEffects.play(1);
                    Intent intent = new Intent(getApplicationContext(), ga.class);
                    intent.putExtra("level", level);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.activity_1, R.anim.activity_2);
                }
            });
            // Width 0 with weight 1 on the column spec gives each button an equal share of its
            // row's width, which the phone-width test checks.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(button, params);
        }
    }
}
