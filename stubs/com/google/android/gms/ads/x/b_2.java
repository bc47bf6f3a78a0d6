/* Stand-in (stubs/) for the rewarded video's reward under its shortened name. */
package com.google.android.gms.ads.x;

public final class b_2 {}
