package com.google.android.gms.analyis.utils;

import store.app.game.spotthedifference.R;

/**
 * The last part of the package name the app was built as, after what PackageNamePrefix gives.
 */
public class StringTable {

    public String get() {
        String name = R.class.getPackage().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
