package com.google.android.gms.analyis.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import store.app.game.spotthedifference.R;

/**
 * Starts the app in its host: Robolectric makes the manifest's Application, this opens the
 * launcher activity as Android would and prints what the main menu shows. Run it by name:
 * mvn test -Dtest=StartApp
 */
public class StartApp extends AppHost {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = app();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(screen, launch).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Screen: " + menu.getClass().getName());
        System.out.println("Coins: " + ((TextView) menu.findViewById(R.id.tv_coins)).getText());
        for (int id : new int[] {R.id.bu1, R.id.bu2, R.id.bu3, R.id.bu4, R.id.bu5}) {
            System.out.println("Button: " + ((TextView) menu.findViewById(id)).getText());
        }
    }
}
