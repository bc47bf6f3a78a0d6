package com.google.android.gms.analyis.utils;

import android.content.Context;

/**
 * What the application readies before any screen opens.
 */
public final class AppStartup {

    private AppStartup() {
    }

    public static void init(Context context) {
        SoundEffects.init(context.getApplicationContext());
    }
}
