package com.google.android.gms.analyis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;

import store.app.game.spotthedifference.R;

/**
 * The game's sound effects, by the numbers the screens play them with: 1 the button click, 7 the
 * coins, 8 a level reached.
 */
public final class SoundEffects {

    static SoundPool soundPool;
    private static final int[] soundIds = new int[9];
    private static SharedPreferences prefs;
    private static String volumeKey;

    private SoundEffects() {
    }

    static void init(Context context) {
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundIds[1] = soundPool.load(context, R.raw.button, 1);
        soundIds[7] = soundPool.load(context, R.raw.money, 1);
        soundIds[8] = soundPool.load(context, R.raw.success, 1);
        prefs = context.getSharedPreferences(context.getString(R.string.file), Context.MODE_PRIVATE);
        volumeKey = context.getString(R.string.volume);
    }

    /**
     * Silent while the stored volume setting is 1, which setg stores for sound off.
     */
    public static void play(int effect) {
        if (prefs.getInt(volumeKey, 0) != 1) {
            soundPool.play(soundIds[effect], 1, 1, 0, 0, 1);
        }
    }
}
