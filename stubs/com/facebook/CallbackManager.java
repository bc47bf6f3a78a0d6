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

public final class CallbackManager {
  private final Map<Integer, BiConsumer<Integer, Intent>> handlers = new HashMap<>();

  /** Says whether a callback took the result. */
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    BiConsumer<Integer, Intent> handler = handlers.get(requestCode);
    if (handler == null) {
      return false;
    }
    handler.accept(resultCode, data);
    return true;
  }

  /** A result of OK is success, with the result that success makes of the data; cancelled is cancel; any other is an error. */
  public <T> void register(int requestCode, FacebookCallback<T> callback, Function<Intent, T> success) {
    handlers.put(requestCode, (resultCode, data) -> {
      if (resultCode == Activity.RESULT_OK) {
        callback.onSuccess(success.apply(data));
      } else if (resultCode == Activity.RESULT_CANCELED) {
        callback.onCancel();
      } else {
        callback.onError(new FacebookException("Result code " + resultCode));
      }
    });
  }

  public static final class Factory {
    private Factory() {}

    public static CallbackManager create() {
      return new CallbackManager();
    }
  }
}
