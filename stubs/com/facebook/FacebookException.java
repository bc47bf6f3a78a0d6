/* Stand-in (stubs/) for Facebook's error. */
package com.facebook;

public class FacebookException extends RuntimeException {
  public FacebookException(String message) {
    super(message);
  }
}
