/* Stand-in (stubs/) for the Google Mobile Ads rewarded video ad, as MobileAds hands it out. */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd
{
  void resume(Context context);
  
  void setRewardedVideoAdListener(RewardedVideoAdListener listener);
  
  void loadAd(String adUnitId, AdRequest request);
  
  void destroy(Context context);
  
  void pause(Context context);
  
  boolean isLoaded();
  
  void show();
}
