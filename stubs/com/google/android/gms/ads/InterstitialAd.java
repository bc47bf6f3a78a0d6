/* Stand-in (stubs/) for the Google Mobile Ads interstitial; no ad network is reached. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
  public InterstitialAd(Context context) {}

  public void setAdUnitId(String adUnitId) {}

  public void loadAd(AdRequest request) {}
}
