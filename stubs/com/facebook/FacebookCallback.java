/* Stand-in (stubs/) for Facebook's callback. */
package com.facebook;

public interface FacebookCallback<T> {
  void onSuccess(T result);

  void onCancel();

  void onError(FacebookException error);
}
