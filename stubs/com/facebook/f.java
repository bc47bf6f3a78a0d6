/*
 * Stand-in (stubs/) for Facebook's callback manager: it hands each activity result to the
 * callback registered for that request code.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class f {
  private final Map<Integer, BiConsumer<Integer, Intent>> handlers = new HashMap<>();

  /** Says whether a callback took the result. */
  public boolean a(int requestCode, int resultCode, Intent data) {
    BiConsumer<Integer, Intent> handler = handlers.get(requestCode);
    if (handler == null) {
      return false;
    }
    handler.accept(resultCode, data);
    return true;
  }

  /** A result of OK is success, with the result that success makes of the data; cancelled is cancel; any other is an error. */
  public <T> void register(int requestCode, i<T> callback, Function<Intent, T> success) {
    handlers.put(requestCode, (resultCode, data) -> {
      if (resultCode == Activity.RESULT_OK) {
        callback.a(success.apply(data));
      } else if (resultCode == Activity.RESULT_CANCELED) {
        callback.a();
      } else {
        callback.a(new l("Result code " + resultCode));
      }
    });
  }

  public static final class a_2 {
    private a_2() {}

    public static f a() {
      return new f();
    }
  }
}
