/* Stand-in (stubs/) for Google Analytics: it hands out trackers and sends nothing. */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
  private static GoogleAnalytics instance;

  private GoogleAnalytics() {}

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  /** A tracker set up by the given XML resource of tracker settings. */
  public Tracker newTracker(int configResId) {
    return new Tracker();
  }
}
