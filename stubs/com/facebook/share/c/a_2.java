/* Stand-in (stubs/) for Facebook's app invite content: the app link and its preview image, set by its builder b_2. */
package com.facebook.share.c;

public final class a_2 {
  private final String appLink;
  private final String previewImage;

  private a_2(b_2 builder) {
    appLink = builder.appLink;
    previewImage = builder.previewImage;
  }

  public String appLink() {
    return appLink;
  }

  public String previewImage() {
    return previewImage;
  }

  public static final class b_2 {
    private String appLink;
    private String previewImage;

    public b_2 a(String appLink) {
      this.appLink = appLink;
      return this;
    }

    public b_2 b(String previewImage) {
      this.previewImage = previewImage;
      return this;
    }

    public a_2 a() {
      return new a_2(this);
    }
  }
}
