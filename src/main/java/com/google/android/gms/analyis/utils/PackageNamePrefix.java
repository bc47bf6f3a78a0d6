package com.google.android.gms.analyis.utils;

import store.app.game.spotthedifference.R;

/**
 * The package name the app was built as, up to and with its last dot, taken from the generated R
 * class. StringTable gives the rest.
 */
public class PackageNamePrefix {

    public String get() {
        String name = R.class.getPackage().getName();
        return name.substring(0, name.lastIndexOf('.') + 1);
    }
}
