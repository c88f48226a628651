package com.google.android.apps.drx.android.networkpickerproxyactivity;

/**
 * Stub for the generated resource class.
 */
public final class R$layout {

  /**
   * Layout set by NetworkPickerProxyActivity. It must contain toolbar, progressView and
   * networkList.
   */
  public static final int activityLayout = 2130903071;
}
