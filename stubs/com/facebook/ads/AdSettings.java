/* Stand-in (stubs/) for the Audience Network settings; with no ad network, test devices change nothing. */
package com.facebook.ads;

public final class AdSettings {
  private AdSettings() {}

  public static void addTestDevice(String deviceId) {}
}
