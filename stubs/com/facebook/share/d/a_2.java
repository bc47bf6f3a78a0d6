/* Stand-in (stubs/) for Facebook's app invite dialog: it sends the invite as a send intent. */
package com.facebook.share.d;

import android.app.Activity;
import android.content.Intent;

public final class a_2 {
  private a_2() {}

  public static boolean f() {
    return true;
  }

  public static void a(Activity activity, com.facebook.share.c.a_2 content) {
    activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, content.appLink())
        .putExtra("preview_image", content.previewImage()));
  }
}
