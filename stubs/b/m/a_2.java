/* Stand-in (stubs/) for the multidex loader that AnalyticsApplication calls as b.m.a_2. */
package b.m;

import android.content.Context;

public final class a_2 {
  private a_2() {}

  /** Android 5.0 (API 21) and later load every dex file of the app themselves: nothing to do. */
  public static void c(Context context) {}
}
