/*
 * Robolectric tests that drive the settings activity by tapping its views and then check what it
 * stores in shared preferences, its sound label and icon, the intents it starts and the toasts it
 * shows. Each test opens a fresh activity through the inherited helpers and reads results back by
 * view id or preference key. The sound test ties the stored volume to the sound player by checking
 * whether a button sound actually plays. The reset and login tests click a dialog button or feed
 * back an activity result before reading preferences.
 */
package com.google.android.gms.analyis.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.facebook.login.widget.LoginButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import store.app.game.spotthedifference.R;

public class SettingsTest extends AppHost {

    /**
     * Gives the drawable resource the sound view's background was created from, so the test can
     * tell the volume icon from the mute icon.
     */
    private static int icon(setg settings) {
        return shadowOf(settings.findViewById(R.id.iv_sound).getBackground()).getCreatedFromResId();
    }

    private static boolean clickSounds() {
        // Cleared first so that the check below sees only this play call and not sounds from
        // earlier steps.
        shadowOf(SoundEffects.soundPool).clearPlayed();
        SoundEffects.play(1);
        // True only if the button sound reached the pool, so false means sounds are muted.
        return shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.button);
    }

    @Test
    public void soundSwitchesTheStoredVolumeAndTheAppsSoundsFollow() {
        setg settings = open(setg.class);
        // With nothing stored, the label offers to turn sound off and the volume icon shows, so
        // sounds start on.
        assertEquals("Sound off", text(settings, R.id.tv_text));
        assertEquals(R.drawable.vol, icon(settings));
        assertTrue(clickSounds());

        click(settings, R.id.iv_sound);
        // A stored volume of 1 goes with the muted state here; the default of 0 makes a missing
        // key fail the check.
        assertEquals(1, prefs().getInt("volume", 0));
        assertEquals("Sound on", text(settings, R.id.tv_text));
        assertEquals(R.drawable.mute, icon(settings));
        assertFalse(clickSounds());

        // The label is a second tap target for the same toggle, and it puts the volume back to 0.
        click(settings, R.id.tv_text);
        assertEquals(0, prefs().getInt("volume", 1));
        assertEquals(R.drawable.vol, icon(settings));
        assertTrue(clickSounds());
    }

    @Test
    public void resetClearsProgressOnlyWhenConfirmed() {
        prefs().edit().putInt("level", 12).putInt("coins", 900).commit();
        setg settings = open(setg.class);
        click(settings, R.id.bu_reset);
        // Cancelling the confirmation must leave both seeded values as they were.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(12, prefs().getInt("level", 1));
        assertEquals(900, prefs().getInt("coins", 0));

        click(settings, R.id.bu_reset);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // After confirming, a single key is left, coins at 100, so level and every other seeded
        // key are gone.
        assertEquals(1, prefs().getAll().size());
        assertEquals(100, prefs().getInt("coins", 0));
    }

    @Test
    public void storeShareAndInviteOpenTheirPages() {
        // Expected texts come from the conf array: 0 is the share text, 1 the store page, 2 the
        // invite link and 3 the preview image.
        String[] conf = app().getResources().getStringArray(R.array.conf);
        setg settings = open(setg.class);
        click(settings, R.id.bu_store);
        Intent page = nextScreen(settings);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(conf[1], page.getDataString());

        click(settings, R.id.bu_share_f);
        assertEquals(conf[0], nextScreen(settings).getStringExtra(Intent.EXTRA_TEXT));

        click(settings, R.id.bu_invite);
        Intent invite = nextScreen(settings);
        assertEquals(conf[2], invite.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(conf[3], invite.getStringExtra("preview_image"));
    }

    @Test
    public void loginReportsSuccessOrCancel() {
        setg settings = open(setg.class);
        click(settings, R.id.login_button);
        IntentForResult login = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(LoginButton.LOGIN_SCREEN, login.intent.getAction());
        // RESULT_OK goes through the activity's onActivityResult to the callback manager's success
        // branch, and the test then expects a toast and login_fin set to 1.
        shadowOf(settings).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs().getInt("login_fin", 0));

        click(settings, R.id.login_button);
        login = shadowOf(settings).getNextStartedActivityForResult();
        // RESULT_CANCELED takes the cancel branch of the registered handler.
        shadowOf(settings).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Login cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeAndBackReturnToTheMainMenu() {
        setg settings = open(setg.class);
        click(settings, R.id.bu_close);
        assertEquals(ma.class.getName(), nextScreen(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());

        // A new activity is opened because the first one is already finishing.
        settings = open(setg.class);
        settings.onBackPressed();
        assertEquals(ma.class.getName(), nextScreen(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
