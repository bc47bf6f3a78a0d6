/* Stand-in (stubs/) for Facebook's app invite dialog: it sends the invite as a send intent. */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.AppInviteContent;

public final class AppInviteDialog {
  private AppInviteDialog() {}

  public static boolean canShow() {
    return true;
  }

  public static void show(Activity activity, AppInviteContent content) {
    activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, content.getApplinkUrl())
        .putExtra("preview_image", content.getPreviewImageUrl()));
  }
}
