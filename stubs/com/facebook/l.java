/* Stand-in (stubs/) for Facebook's error. */
package com.facebook;

public class l extends RuntimeException {
  public l(String message) {
    super(message);
  }
}
