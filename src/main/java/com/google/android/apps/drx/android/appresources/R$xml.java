/*
 * Holds the resource ID of the analytics configuration XML that the Tracker provider reads.
 */
package com.google.android.apps.drx.android.appresources;

public final class R$xml {
  public static final int analyticsConfig;

  static {
    analyticsConfig = 0x7f050000;
  }
}
