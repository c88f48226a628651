package com.google.android.apps.drx.android.navigation;

/**
 * Stub for the generated resource class.
 */
public final class R$id {

  /**
   * Menu item ids passed with the help options. helpMenuItem is used for the licenses entry.
   */
  public static final int helpMenuItem = 2131361803;

  public static final int settingsMenuItem = 2131361807;

  public static final int privacyMenuItem = 2131361811;
}
