/* Stand-in (stubs/) for the Google Mobile Ads request under its shortened name, with its builder a_2. */
package com.google.android.gms.ads;

public final class d_2 {
  private d_2() {}

  public static final class a_2 {
    public d_2 a() {
      return new d_2();
    }
  }
}
