/* Stand-in (stubs/) for the SDK start call that str makes as c.b.c.m.b; it has nothing to start. */
package c.b.c;

import android.content.Context;

public final class m {
  private m() {}

  public static void b(Context context) {}
}
