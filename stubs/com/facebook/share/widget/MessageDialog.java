/* Stand-in (stubs/) for Facebook's message dialog: it sends the shared link as a send intent. */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public final class MessageDialog {
  private final Activity activity;

  public MessageDialog(Activity activity) {
    this.activity = activity;
  }

  /** Only link content can be sent as a message. */
  public static boolean canShow(Class<? extends ShareContent> contentType) {
    return ShareLinkContent.class.isAssignableFrom(contentType);
  }

  public void show(ShareContent content) {
    activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, content.getContentUrl().toString()));
  }
}
