package com.google.android.gms.ads.x;

/**
 * Implementers must define all eight callbacks, since none has a default body.
 */
public abstract interface d_2
{
  public abstract void A();
  
  public abstract void Y();
  
  public abstract void a(b_2 reward);
  
  public abstract void a0();
  
  public abstract void b0();
  
  public abstract void c(int errorCode);
  
  public abstract void e0();
  
  public abstract void onRewardedVideoCompleted();
}
