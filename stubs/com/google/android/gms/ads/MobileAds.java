/*
 * Stand-in (stubs/) for the Google Mobile Ads entry points: the start call, and the rewarded video
 * ad. No ad network is reached: the start completes at once, a load reports loaded at once, and
 * show reports the reward and then the ad closed.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {
  private MobileAds() {}

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    listener.onInitializationComplete(new InitializationStatus());
  }

  public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
    return new RewardedVideo();
  }

  private static final class RewardedVideo implements RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    @Override
    public void resume(Context context) {}

    @Override
    public void destroy(Context context) {
      listener = null;
    }

    @Override
    public void pause(Context context) {}

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
      this.listener = listener;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest request) {
      loaded = true;
      listener.onRewardedVideoAdLoaded();
    }

    @Override
    public boolean isLoaded() {
      return loaded;
    }

    @Override
    public void show() {
      loaded = false;
      listener.onRewarded(new RewardItem());
      listener.onRewardedVideoAdClosed();
    }
  }
}
