package com.google.android.gms.ads.x;

import android.content.Context;

/**
 * The three overloads of a differ by parameter type, so a bare null argument to the one-parameter
 * forms is ambiguous and needs a cast.
 */
public abstract interface c_2
{
  public abstract void a(Context context);
  
  public abstract void a(d_2 listener);
  
  public abstract void a(String adUnitId, com.google.android.gms.ads.d_2 request);
  
  public abstract void b(Context context);
  
  public abstract void c(Context context);
  
  public abstract boolean isLoaded();
  
  public abstract void show();
}
