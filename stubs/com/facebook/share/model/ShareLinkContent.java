/* Stand-in (stubs/) for Facebook's link share content, with its builder; a message carries only its link. */
package com.facebook.share.model;

public final class ShareLinkContent extends ShareContent {
  private ShareLinkContent(Builder builder) {
    super(builder);
  }

  public static final class Builder extends ShareContent.Builder {
    public Builder setContentTitle(String title) {
      return this;
    }

    public Builder setContentDescription(String description) {
      return this;
    }

    public ShareLinkContent build() {
      return new ShareLinkContent(this);
    }
  }
}
