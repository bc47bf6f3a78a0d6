/* Stand-in (stubs/) for Facebook's link share content, with its builder b_2; a message carries only its link. */
package com.facebook.share.c;

public final class h extends f {
  private h(b_2 builder) {
    super(builder);
  }

  public static final class b_2 extends f.a_2 {
    public b_2 e(String title) {
      return this;
    }

    public b_2 d(String description) {
      return this;
    }

    public h a() {
      return new h(this);
    }
  }
}
