/*
 * Robolectric tests that open ma through AppHost and check what is stored, shown and started
 * afterwards. Each test seeds the shared preferences with raw keys such as "coins", "daily_time",
 * "en", "setlan" or "tgo" before opening ma. The tests then read stored values, view texts,
 * dialogs and the next started intent. Taken together they cover the first start, the daily coin
 * gift and its time window, the language switch, releasing the music, the buttons' target screens
 * and the conc screen.
 */
package com.google.android.gms.analyis.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;

import com.facebook.ads.InterstitialAd;
import com.mcorona.conc;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import store.app.game.spotthedifference.R;

public class MainMenuTest extends AppHost {

    @Test
    public void firstStartRunsTheApplicationAndShows200Coins() {
        ma menu = open(ma.class);
        assertTrue(RuntimeEnvironment.getApplication() instanceof AnalyticsApplication);
        // AppHost clears the analytics singleton after each test, so a tracker found here was
        // created while this test ran.
        assertNotNull(AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.TrackerTarget.APP));
        assertNotNull(SoundEffects.soundPool);
        assertEquals(200, prefs().getInt("coins", 0));
        assertEquals("200", text(menu, R.id.tv_coins));
        // The genuine package stays on the menu, and the first start gives no daily gold.
        assertNull(nextScreen(menu));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dailyGoldOnlyBetween20And24Hours() {
        long hour = 3600000L;
        // The last gift time is set 25 hours back, past the upper limit of the window. With
        // "first_run" set, the seeded 300 coins are expected to stay unchanged.
        prefs().edit().putInt("first_run", 1).putInt("coins", 300)
                .putLong("daily_time", System.currentTimeMillis() - 25 * hour).commit();
        open(ma.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(300, prefs().getInt("coins", 0));
        // A missed day starts the count again.
        assertTrue(prefs().getLong("daily_time", 0) > System.currentTimeMillis() - hour);

        // 21 hours falls inside the 20-to-24-hour window, so a dialog shows and the coins are
        // already 300 + 100 = 400 before it is answered.
        prefs().edit().putLong("daily_time", System.currentTimeMillis() - 21 * hour).commit();
        ma menu = open(ma.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(400, prefs().getInt("coins", 0));
        dialog.findViewById(R.id.bu_yes).performClick();
        assertEquals("400", text(menu, R.id.tv_coins));
        // Sound 7 in SoundEffects is R.raw.money, so pressing yes is expected to play it, show the
        // new total and restart the count.
        assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.money));
        assertTrue(prefs().getLong("daily_time", 0) > System.currentTimeMillis() - hour);
    }

    @Test
    public void playShowsTheInterstitialAndOpensTheScreenBetweenLevels() {
        ma menu = open(ma.class);
        click(menu, R.id.bu1);
        // Robolectric hands back the latest start first.
        assertEquals(nxt.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(InterstitialAd.AD_SCREEN, shadowOf(menu).getNextStartedActivity().getAction());
    }

    @Test
    public void languageButtonSwitchesBetweenEnglishAndArabic() {
        ma menu = open(ma.class);
        assertEquals("Play", text(menu, R.id.bu1));
        click(menu, R.id.bu5);
        // After one switch "en" holds 0 and the labels are Arabic; a second switch stores 1 and
        // the labels return to English. Each switch finishes ma and starts it again.
        assertEquals(0, prefs().getInt("en", -1));
        Intent again = nextScreen(menu);
        assertTrue(menu.isFinishing());
        menu = open(ma.class, again);
        assertEquals("العب", text(menu, R.id.bu1));

        click(menu, R.id.bu5);
        assertEquals(1, prefs().getInt("en", -1));
        assertEquals("Play", text(open(ma.class, nextScreen(menu)), R.id.bu1));
    }

    @Test
    public void storedArabicWinsOverTheDevicesEnglish() {
        // Both keys are stored, so the Arabic choice is expected to hold whatever the device's
        // language is.
        prefs().edit().putInt("setlan", 1).putInt("en", 0).commit();
        assertEquals("العب", text(open(ma.class), R.id.bu1));
    }

    @Test
    public void closingTheMenuReleasesItsMusic() {
        // Keeping the controller lets the test drive destroy; a MediaPlayer reaches the END state
        // once it has been released.
        ActivityController<ma> menu = Robolectric.buildActivity(ma.class).setup();
        MediaPlayer music = menu.get().music;
        menu.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    @Test
    public void buttonsOpenStoreLevelListAndSettings() {
        ma menu = open(ma.class);
        int[] buttons = {R.id.bu2, R.id.bu3, R.id.bu4, R.id.iv_settings};
        // Two buttons lead to setg. Each click's intent is read right after the click, so both
        // arrays must stay in the same order.
        Class<?>[] screens = {str.class, glst.class, setg.class, setg.class};
        for (int i = 0; i < buttons.length; i++) {
            click(menu, buttons[i]);
            assertEquals(screens[i].getName(), nextScreen(menu).getComponent().getClassName());
        }
    }

    @Test
    public void storedFallbackFlagOpensTheFallbackScreen() {
        // With "tgo" = 1 stored, ma is expected to start conc and finish at once.
        prefs().edit().putInt("tgo", 1).commit();
        ma menu = open(ma.class);
        Intent fallback = nextScreen(menu);
        assertEquals(conc.class.getName(), fallback.getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }
}
