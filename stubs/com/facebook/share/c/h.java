/* Stand-in (stubs/) for Facebook's link share content, with its builder b_2. */
package com.facebook.share.c;

public final class h extends f {
  private final String title;
  private final String description;

  private h(b_2 builder) {
    super(builder);
    title = builder.title;
    description = builder.description;
  }

  public static final class b_2 extends f.a_2 {
    private String title;
    private String description;

    public b_2 e(String title) {
      this.title = title;
      return this;
    }

    public b_2 d(String description) {
      this.description = description;
      return this;
    }

    public h a() {
      return new h(this);
    }
  }
}
