/* Stand-in (stubs/) for the Google Mobile Ads rewarded video callbacks. */
package com.google.android.gms.ads.reward;

/**
 * Implementers must define all eight callbacks, since none has a default body.
 */
public interface RewardedVideoAdListener
{
  void onRewardedVideoAdLeftApplication();
  
  void onRewardedVideoAdClosed();
  
  void onRewarded(RewardItem reward);
  
  void onRewardedVideoAdOpened();
  
  void onRewardedVideoStarted();
  
  void onRewardedVideoAdFailedToLoad(int errorCode);
  
  void onRewardedVideoAdLoaded();
  
  void onRewardedVideoCompleted();
}
