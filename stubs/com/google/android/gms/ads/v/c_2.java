/* Stand-in (stubs/) for the Google Mobile Ads start callback under its shortened name. */
package com.google.android.gms.ads.v;

public interface c_2 {
  void a(b_2 status);
}
