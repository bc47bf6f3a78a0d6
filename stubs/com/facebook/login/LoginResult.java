/* Stand-in (stubs/) for Facebook's login result. */
package com.facebook.login;

public final class LoginResult {}
