/* Stand-in (stubs/) for Facebook's callback: a(T) success, a() cancel, a(l) error. */
package com.facebook;

public interface i<T> {
  void a(T result);

  void a();

  void a(l error);
}
