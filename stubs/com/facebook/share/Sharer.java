/* Stand-in (stubs/) for Facebook's sharer: its share result. */
package com.facebook.share;

public interface Sharer {
  /** The share result: the id of the post, if the answer named one. */
  final class Result {
    private final String postId;

    public Result(String postId) {
      this.postId = postId;
    }

    public String getPostId() {
      return postId;
    }
  }
}
