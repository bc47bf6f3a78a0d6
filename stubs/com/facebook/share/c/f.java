/* Stand-in (stubs/) for Facebook's share content: the link it shares, set by its builder a_2. */
package com.facebook.share.c;

import android.net.Uri;

public class f {
  private final Uri link;

  protected f(a_2 builder) {
    link = builder.link;
  }

  public Uri link() {
    return link;
  }

  public abstract static class a_2 {
    private Uri link;

    public a_2 a(Uri link) {
      this.link = link;
      return this;
    }
  }
}
