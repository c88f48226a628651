package com.google.android.apps.drx.android.networkpickerproxyactivity;

/**
 * Stub for the generated resource class.
 */
public final class R$string {

  /**
   * Shown as a toast when loading the user's networks fails.
   */
  public static final int networkErrorMessage = 2131492960;

  public static final int actionBarTitle = 2131492982;
}
