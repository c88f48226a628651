/*
 * View and loader IDs used by the picker activity and its callbacks; userNetworkLoaderId keys the
 * loader passed to initLoader.
 */
package com.google.android.apps.drx.android.networkpickerproxyactivity;

/**
 * Stub for the generated resource class.
 */
public final class R$id {

  public static final int networkList = 2131361913;

  public static final int userNetworkLoaderId = 2131361809;

  public static final int toolbar = 2131361911;

  public static final int progressView = 2131361912;
}
