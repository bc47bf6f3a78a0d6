/*
 * Loads and shows one full-screen interstitial from the Facebook ads SDK on each call to
 * showInterstitial. The placement id, log tag and test-device id come from string resources of the
 * given context. Loading is asynchronous: loadAd starts it, and the listener shows the ad when
 * onAdLoaded fires, and logs and destroys it on error.
 */
package com.google.android.gms.analyis.utils;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import store.app.game.spotthedifference.R;

public class InterstitialAdHelper {

        public static void showInterstitial(Context context) {
                final String facbid = context.getString(R.string.facbid);
                final String errorf = context.getString(R.string.errorf);

                final InterstitialAd interstitialAd = new InterstitialAd(context, facbid);

                final String deviceId = context.getString(R.string.device);
                // Registers the device id from resources with the ads SDK as a test device before
                // the load starts.
                AdSettings.addTestDevice(deviceId);
                interstitialAd.setAdListener(new InterstitialAdListener() {

                        @Override
                        public void onError(Ad ad, AdError error) {
                                Log.e(errorf,"Error: "+error.getErrorMessage());
                                // A failed ad is released and never retried, because each
                                // showInterstitial call builds a new InterstitialAd.
                                interstitialAd.destroy();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                                Log.e(errorf,"loaded");
                                // Checks isAdLoaded again before showing, and a
                                // NullPointerException from show is only printed, so it does not
                                // propagate out of the callback.
                                try {
                                        if (interstitialAd.isAdLoaded()) {
                                                interstitialAd.show();
                                        }
                                } catch (NullPointerException e) {
                                        e.printStackTrace();
                                }
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                                // Releases the ad after the user closes it; the remaining
                                // callbacks take no action.
                                interstitialAd.destroy();
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }

                });

                // Returns at once; the ad appears later, from onAdLoaded.
                interstitialAd.loadAd();
        }
}
