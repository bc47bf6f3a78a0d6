/*
 * Robolectric tests of nxt, the screen between levels. They cover the progress bar filling or
 * draining back, the level texts, the success sound, the buttons leading to ga, str and glst, the
 * finished-game state past level 90, and the rate dialog. The bar advances on real time, so
 * runTheBar sleeps as well as advancing the main looper's clock.
 */
package com.google.android.gms.analyis.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import store.app.game.spotthedifference.R;

public class NextLevelTest extends AppHost {

    /** The bar moves one step every 100 ms of real time; the next button shows once it stops. */
    private static void runTheBar(nxt screen) throws InterruptedException {
        // Gives up after 100 rounds, about ten seconds of real time, if bu1 never becomes visible,
        // so a stuck bar fails the assertions instead of hanging.
        for (int i = 0; i < 100 && screen.findViewById(R.id.bu1).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            // The sleep lets real time pass, and idleFor then runs the main-looper messages due
            // within the next second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static int progress(nxt screen) {
        return ((ProgressBar) screen.findViewById(R.id.progress_bar)).getProgress();
    }

    @Test
    public void barFillsToTheLevelsMilestoneAndNextOpensTheGame() throws Exception {
        prefs().edit().putInt("level", 8).commit();
        nxt screen = open(nxt.class);
        runTheBar(screen);
        // For stored level 8 the bar is expected to stop at 60, with 8 shown in the pos3 slot.
        assertEquals(60, progress(screen));
        assertEquals("8", text(screen, R.id.pos3));
        assertEquals("Level 8", text(screen, R.id.tv_level_txt));
        assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.success));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bu1).getVisibility());
        click(screen, R.id.bu1);
        assertEquals(ga.class.getName(), nextScreen(screen).getComponent().getClassName());
        click(screen, R.id.iv_store);
        assertEquals(str.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void aLostLevelDrainsTheBarBack() throws Exception {
        prefs().edit().putInt("level", 8).commit();
        nxt screen = open(nxt.class, new Intent(app(), nxt.class).putExtra("time", 1));
        // With "time" = 1, the level text first shows 9, one above the stored 8. After the bar
        // drains back it shows 8, with the bar at the same 60 as a win.
        assertEquals("9", text(screen, R.id.tv_level));
        runTheBar(screen);
        assertEquals(60, progress(screen));
        assertEquals("8", text(screen, R.id.tv_level));
        assertEquals("8", text(screen, R.id.pos3));
    }

    @Test
    public void pastLevel90TheGameIsFinishedAndNextOpensTheLevelList() {
        // A stored level of 91 is past glst's MAX_LEVEL of 90, so the bar is full at once and bu1
        // can be clicked without waiting.
        prefs().edit().putInt("level", 91).commit();
        nxt screen = open(nxt.class);
        assertEquals(100, progress(screen));
        assertEquals("You finished every level", text(screen, R.id.tv_level_txt));
        click(screen, R.id.bu1);
        assertEquals(glst.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void rateDialogShowsOnEverySeventhLevelUntilRated() {
        // 14 is a multiple of 7, so opening nxt shows the rate dialog.
        prefs().edit().putInt("level", 14).commit();
        open(nxt.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Later closes the dialog without storing "rated", so the next open shows it again.
        dialog.findViewById(R.id.later).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, prefs().getInt("rated", 0));

        nxt screen = open(nxt.class);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Rate starts an ACTION_VIEW intent for the first entry of R.array.conf and stores "rated"
        // = 1.
        dialog.findViewById(R.id.rate).performClick();
        Intent storePage = nextScreen(screen);
        assertEquals(Intent.ACTION_VIEW, storePage.getAction());
        assertEquals(app().getResources().getStringArray(R.array.conf)[0], storePage.getDataString());
        assertEquals(1, prefs().getInt("rated", 0));

        open(nxt.class);
        // Once rated, no new dialog is created, so the latest dialog is still the one that was
        // rated.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
