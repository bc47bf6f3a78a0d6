/* Stand-in (stubs/) for Facebook's message dialog: it sends the shared link as a send intent. */
package com.facebook.share.d;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.c.f;
import com.facebook.share.c.h;

public final class c_2 {
  private final Activity activity;

  public c_2(Activity activity) {
    this.activity = activity;
  }

  /** Only link content can be sent as a message. */
  public static boolean c(Class<? extends f> contentType) {
    return h.class.isAssignableFrom(contentType);
  }

  public void a(f content) {
    activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, content.link().toString()));
  }
}
