/* Stand-in (stubs/) for the Google Mobile Ads start status. */
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {}
