/* Stand-in (stubs/) for Facebook's share content: the link it shares, set by its builder. */
package com.facebook.share.model;

import android.net.Uri;

public class ShareContent {
  private final Uri contentUrl;

  protected ShareContent(Builder builder) {
    contentUrl = builder.contentUrl;
  }

  public Uri getContentUrl() {
    return contentUrl;
  }

  public abstract static class Builder {
    private Uri contentUrl;

    public Builder setContentUrl(Uri contentUrl) {
      this.contentUrl = contentUrl;
      return this;
    }
  }
}
