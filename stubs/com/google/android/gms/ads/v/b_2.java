/* Stand-in (stubs/) for the Google Mobile Ads start status under its shortened name. */
package com.google.android.gms.ads.v;

public final class b_2 {}
