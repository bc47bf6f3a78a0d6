/* Stand-in (stubs/) for the Audience Network interstitial callbacks. */
package com.facebook.ads;

public interface InterstitialAdListener {
  void onError(Ad ad, AdError error);

  void onAdLoaded(Ad ad);

  void onInterstitialDisplayed(Ad ad);

  void onInterstitialDismissed(Ad ad);

  void onAdClicked(Ad ad);

  void onLoggingImpression(Ad ad);
}
