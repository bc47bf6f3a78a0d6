package com.google.android.gms.analyis.utils;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class AnalyticsApplication
  extends Application
{
  @Override
  protected void attachBaseContext(Context context)
  {
    super.attachBaseContext(context);
    MultiDex.install(this);
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    // Order matters: initialize2 must come before getInstance2, which throws otherwise. The
    // getTracker call then creates the APP tracker at startup.
    AppStartup.init(this);
    AnalyticsTrackers.initialize2(this);
    AnalyticsTrackers.getInstance2().getTracker(AnalyticsTrackers.TrackerTarget.APP);
  }
}
