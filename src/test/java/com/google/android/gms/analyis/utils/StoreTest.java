/*
 * Robolectric tests for the store activity's coin sources: the rewarded video, the timed share,
 * download and invite offers, and in-app purchases. Tests seed coins and counters in shared
 * preferences, open the store, tap buttons by id, and then read back preferences, the coin label,
 * toasts and button visibility. Purchases go through buy, which takes the started purchase intent,
 * gets its answer from InAppBillingService.purchaseScreen and hands that answer back as the
 * activity result. Whether that answer pays is static state set by setPaying. The offers test
 * sleeps in real time, because the store counts seconds on timers while it is paused.
 */
package com.google.android.gms.analyis.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation.ActivityResult;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.InAppBillingService;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import store.app.game.spotthedifference.R;

public class StoreTest extends AppHost {

    private static int visibility(str store, int id) {
        return store.findViewById(id).getVisibility();
    }

    /** Taps a buy button and hands the purchase screen's answer back to the store. */
    private static void buy(str store, int button) {
        click(store, button);
        // The purchase screen is started for result, so its intent and request code come from the
        // shadow's next record.
        IntentForResult purchase = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(InAppBillingService.PURCHASE_SCREEN, purchase.intent.getAction());
        // An unpaid answer is RESULT_CANCELED with no data; a paid one is RESULT_OK with response
        // code OK and the sku, and it also marks the sku owned.
        ActivityResult answer = InAppBillingService.purchaseScreen(purchase.intent);
        shadowOf(store).receiveResult(purchase.intent, answer.getResultCode(), answer.getResultData());
    }

    @Test
    public void rewardedVideoAddsTenCoinsAndRestsAfterThree() {
        // Starting at 50 means one video must give 50 + 10 = 60.
        prefs().edit().putInt("coins", 50).commit();
        str store = open(str.class);
        click(store, R.id.bu_playvideo);
        assertEquals(60, prefs().getInt("coins", 0));
        assertEquals("60", text(store, R.id.tv_coins));
        assertEquals("You earned 10 coins", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs().getInt("video_count", 0));

        // Three videos already watched with the last one just now: a newly opened store hides the
        // button.
        prefs().edit().putInt("video_count", 3).putLong("vidLastrun", System.currentTimeMillis()).commit();
        assertEquals(View.GONE, visibility(open(str.class), R.id.bu_playvideo));
        // Moving the last run back 4 × 3,600,000 ms shows the button again and resets video_count
        // to 0, so the rest lasts at most four hours.
        prefs().edit().putLong("vidLastrun", System.currentTimeMillis() - 4 * 3600000L).commit();
        assertEquals(View.VISIBLE, visibility(open(str.class), R.id.bu_playvideo));
        assertEquals(0, prefs().getInt("video_count", -1));
    }

    @Test
    public void offersRewardOnlyAfterTheirTime() throws Exception {
        prefs().edit().putInt("coins", 100).commit();
        String[] conf = app().getResources().getStringArray(R.array.conf);
        // There is one store per offer, so each can be paused and resumed on its own.
        ActivityController<str> sharing = Robolectric.buildActivity(str.class).setup();
        ActivityController<str> download = Robolectric.buildActivity(str.class).setup();
        ActivityController<str> invite = Robolectric.buildActivity(str.class).setup();
        click(sharing.get(), R.id.bu_share);
        assertEquals(conf[0], nextScreen(sharing.get()).getStringExtra(Intent.EXTRA_TEXT));
        click(download.get(), R.id.bu_down);
        assertEquals(conf[1], nextScreen(download.get()).getDataString());
        click(invite.get(), R.id.bu_invte);
        assertEquals(conf[2], nextScreen(invite.get()).getStringExtra(Intent.EXTRA_TEXT));

        // Coming back at once gives nothing.
        invite.pause().resume();
        // Coming back at once from the invite leaves coins at 100.
        assertEquals("100", text(invite.get(), R.id.tv_coins));

        // The stores count seconds on real timers while an offer is open.
        sharing.pause();
        download.pause();
        // Waits at most 150 × 200 ms = 30 s and stops once the download store's clickTicks reaches
        // 15. The idle call runs the work the timers post to the main looper.
        for (int i = 0; i < 150 && download.get().clickTicks < 15; i++) {
            Thread.sleep(200);
            idle();
        }
        sharing.resume();
        download.resume();
        // Share and download together add 100 coins (100 to 200), and both activities show the
        // shared total.
        assertEquals("200", text(sharing.get(), R.id.tv_coins));
        assertEquals("200", text(download.get(), R.id.tv_coins));
        assertEquals(1, prefs().getInt("share_count", 0));
        assertEquals(1, prefs().getInt("down_app", 0));
        // The invite that came back at once is not counted.
        assertEquals(0, prefs().getInt("invite_count", 0));

        // The share offer rests for two hours; the store closes itself after a reward.
        assertEquals(View.GONE, visibility(open(str.class), R.id.bu_share));
        // Three seconds of looper time let the rewarded store finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(sharing.get().isFinishing());
    }

    @Test
    public void closeClosesTheStore() {
        str store = open(str.class);
        click(store, R.id.iv_close);
        assertTrue(store.isFinishing());
    }

    @Test
    public void unpaidPurchasesFailAndKeepTheCoins() {
        prefs().edit().putInt("coins", 70).commit();
        str store = open(str.class);
        // The test expects both answers unpaid, so coins stay at 70 and no toast is shown.
        buy(store, R.id.bu_buy500);
        buy(store, R.id.bu_buy1000);
        assertEquals(70, prefs().getInt("coins", 0));
        assertEquals("70", text(store, R.id.tv_coins));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billingTakesOnlyTheAnswerToItsOwnRequest() {
        InAppBillingService.setPaying(true);
        str store = open(str.class);
        click(store, R.id.bu_buy500);
        IntentForResult purchase = shadowOf(store).getNextStartedActivityForResult();
        ActivityResult answer = InAppBillingService.purchaseScreen(purchase.intent);
        // A wrong request code is refused and the right one is taken once. A repeat with that same
        // code is then refused, so only the pending request is handled.
        assertFalse(store.billingHelper.handleActivityResult(purchase.requestCode + 1, answer.getResultCode(), answer.getResultData()));
        assertTrue(store.billingHelper.handleActivityResult(purchase.requestCode, answer.getResultCode(), answer.getResultData()));
        assertFalse(store.billingHelper.handleActivityResult(purchase.requestCode, answer.getResultCode(), answer.getResultData()));
    }

    @Test
    public void paidPurchasesAddTheirCoinsAndTheThousandIsConsumed() {
        InAppBillingService.setPaying(true);
        prefs().edit().putInt("coins", 0).commit();
        str store = open(str.class);
        // bu_buy500 adds 1000 coins, and its coins_1000 purchase is consumed, so it is no longer
        // owned.
        buy(store, R.id.bu_buy500);
        assertEquals(1000, prefs().getInt("coins", 0));
        assertEquals("1000 coins added", ShadowToast.getTextOfLatestToast());
        assertFalse(InAppBillingService.getPurchases().contains("coins_1000"));

        // bu_buy1000 adds 2500 coins: 1000 + 2500 = 3500.
        buy(store, R.id.bu_buy1000);
        assertEquals(3500, prefs().getInt("coins", 0));
        assertEquals("2500 coins added", ShadowToast.getTextOfLatestToast());
        // str's inventory listener asks to consume only coins_1000.
        assertTrue(InAppBillingService.getPurchases().contains("coins_2000"));
    }
}
