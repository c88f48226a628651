/*
 * Resource IDs for the refresh and visibility items in the lifecycle menu.
 */
package com.google.android.apps.drx.android.menulifecycle;

public final class R$id {
  public static final int menuVisibilityItem = 2131361994;
  public static final int menuRefreshItem = 2131361993;
}
