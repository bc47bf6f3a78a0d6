/*
 * Keeps one process-wide holder of analytics trackers: initialize creates it, and getInstance
 * returns it. getTracker builds a tracker for a target on first request from the app_tracker XML
 * through GoogleAnalytics, caches it in a map and returns the cached one after that. All three
 * methods are synchronized.
 */
package com.google.android.gms.analyis.utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

import store.app.game.spotthedifference.R;

public final class AnalyticsTrackers
{
  private static AnalyticsTrackers instance;
  private final Context appContext;
  private final Map<TrackerTarget, Tracker> trackers = new HashMap<>();
  
  private AnalyticsTrackers(Context context)
  {
    // Stores the application context, not the one passed in, so the long-lived instance does not
    // keep the caller's context alive.
    this.appContext = context.getApplicationContext();
  }
  
  /**
   * Throws until initialize has run. Synchronized so a caller never sees a half-set instance.
   */
  public static synchronized AnalyticsTrackers getInstance()
  {
    if (instance == null) {
      throw new IllegalStateException("Call initialize() before getInstance()");
    }
    return instance;
  }
  
  public static synchronized void initialize(Context context)
  {
    // A second call throws instead of replacing the instance, so trackers already cached are never
    // dropped.
    if (instance != null) {
      throw new IllegalStateException("Extra call to initialize analytics trackers");
    }
    instance = new AnalyticsTrackers(context);
  }
  
  public synchronized Tracker getTracker(TrackerTarget target)
  {
    if (!this.trackers.containsKey(target))
    {
      switch (target)
      {
      case APP: 
        Tracker tracker = GoogleAnalytics.getInstance(this.appContext).newTracker(R.xml.app_tracker);
        this.trackers.put(target, tracker);
        break;
      default: 
        // APP is the enum's only constant, so this runs only if a constant is added without a
        // matching case.
        throw new IllegalArgumentException("Unhandled analytics target " + target);
      }
    }
    return this.trackers.get(target);
  }
  
  public static enum TrackerTarget
  {
    APP
  }
}
