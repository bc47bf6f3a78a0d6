/*
 * Stand-in (stubs/) for Facebook's login button. No sign-in service is reached: a tap starts the
 * login screen for result from the button's activity, and the answer comes back through the
 * activity's onActivityResult to the callback manager.
 */
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
  /** The action of the login screen. */
  public static final String LOGIN_SCREEN = "com.facebook.login.LOGIN";
  static final int REQUEST_CODE = 64206;

  public LoginButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnClickListener(v -> {
      Context activity = getContext();
      while (!(activity instanceof Activity)) {
        activity = ((ContextWrapper) activity).getBaseContext();
      }
      ((Activity) activity).startActivityForResult(new Intent(LOGIN_SCREEN), REQUEST_CODE);
    });
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    callbackManager.register(REQUEST_CODE, callback, data -> new LoginResult());
  }
}
