/* Stand-in (stubs/) for the Google Mobile Ads start callback. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
  void onInitializationComplete(InitializationStatus status);
}
