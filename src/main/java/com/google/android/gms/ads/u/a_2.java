/*
 * Holds seven int constants, s1 through s7, whose values rise by one from each to the next.
 */
package com.google.android.gms.ads.u;

public final class a_2 {
  public static final int s1 = 2131624080;
  
  public static final int s2 = 2131624081;
  
  public static final int s3 = 2131624082;
  
  public static final int s4 = 2131624083;
  
  public static final int s5 = 2131624084;
  
  public static final int s6 = 2131624085;
  
  public static final int s7 = 2131624086;
}
