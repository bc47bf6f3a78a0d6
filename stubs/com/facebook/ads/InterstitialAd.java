/*
 * Stand-in (stubs/) for the Audience Network interstitial. No ad network is reached: loading
 * reports loaded to the listener at once, and show starts the ad's full-screen screen and reports
 * it displayed.
 */
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class InterstitialAd implements Ad {
  /** The action of the full-screen ad screen that show starts. */
  public static final String AD_SCREEN = "com.facebook.ads.INTERSTITIAL";

  private final Context context;
  private final String placementId;
  private InterstitialAdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context, String placementId) {
    this.context = context;
    this.placementId = placementId;
  }

  public void setAdListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    loaded = true;
    if (listener != null) {
      listener.onAdLoaded(this);
    }
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  public void show() {
    if (!loaded) {
      return;
    }
    loaded = false;
    Intent screen = new Intent(AD_SCREEN).putExtra("placement", placementId);
    if (!(context instanceof Activity)) {
      screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(screen);
    if (listener != null) {
      listener.onInterstitialDisplayed(this);
    }
  }

  public void destroy() {
    loaded = false;
    listener = null;
  }
}
