/* Stand-in (stubs/) for a Google Analytics tracker; it sends nothing. */
package com.google.android.gms.analytics;

public final class Tracker {
  Tracker() {}
}
