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
    // Order matters: initialize must come before getInstance, which throws otherwise. The
    // getTracker call then creates the APP tracker at startup.
    AppStartup.init(this);
    AnalyticsTrackers.initialize(this);
    AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.TrackerTarget.APP);
  }
}
