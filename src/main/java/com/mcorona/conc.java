package com.mcorona;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import store.app.game.spotthedifference.R;

/**
 * Shown instead of the game by a copy that runs under another package name.
 */
public class conc extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setTextSize(22);
        message.setText(R.string.not_genuine);
        setContentView(message);
    }
}
