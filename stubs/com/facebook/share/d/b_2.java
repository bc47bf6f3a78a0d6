/* Stand-in (stubs/) for Facebook's share dialog: it registers its callback with the callback manager. */
package com.facebook.share.d;

import android.app.Activity;

import com.facebook.f;
import com.facebook.i;

public final class b_2 {
  static final int REQUEST_CODE = 64207;

  public b_2(Activity activity) {}

  public void a(f callbackManager, i<d_2> callback) {
    callbackManager.register(REQUEST_CODE, callback,
        data -> new d_2(data == null ? null : data.getStringExtra("postId")));
  }

  /** The share result: the id of the post, if the answer named one. */
  public static final class d_2 {
    private final String postId;

    d_2(String postId) {
      this.postId = postId;
    }

    public String a() {
      return postId;
    }
  }
}
