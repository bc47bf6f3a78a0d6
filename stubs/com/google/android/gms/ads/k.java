/*
 * Stand-in (stubs/) for the Google Mobile Ads entry points under their shortened name: the start
 * call, and the rewarded video ad. No ad network is reached: a load reports loaded at once, and
 * show reports the reward and then the ad closed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class k {
  private k() {}

  public static void a(Context context, com.google.android.gms.ads.v.c_2 listener) {
    listener.a(new com.google.android.gms.ads.v.b_2());
  }

  public static com.google.android.gms.ads.x.c_2 a(Context context) {
    return new RewardedVideoAd();
  }

  private static final class RewardedVideoAd implements com.google.android.gms.ads.x.c_2 {
    private com.google.android.gms.ads.x.d_2 listener;
    private boolean loaded;

    @Override
    public void a(Context context) {}

    @Override
    public void b(Context context) {
      listener = null;
    }

    @Override
    public void c(Context context) {}

    @Override
    public void a(com.google.android.gms.ads.x.d_2 listener) {
      this.listener = listener;
    }

    @Override
    public void a(String adUnitId, d_2 request) {
      loaded = true;
      listener.e0();
    }

    @Override
    public boolean isLoaded() {
      return loaded;
    }

    @Override
    public void show() {
      loaded = false;
      listener.a(new com.google.android.gms.ads.x.b_2());
      listener.Y();
    }
  }
}
