/* Stand-in (stubs/) for Facebook's share dialog: it registers its callback with the callback manager. */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

public final class ShareDialog {
  static final int REQUEST_CODE = 64207;

  public ShareDialog(Activity activity) {}

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
    callbackManager.register(REQUEST_CODE, callback,
        data -> new Sharer.Result(data == null ? null : data.getStringExtra("postId")));
  }
}
