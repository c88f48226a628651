/*
 * Resource IDs for the drawer's labels, read through getString by the drawer entries and the help
 * menu.
 */
package com.google.android.apps.drx.android.navigation;

/**
 * Stub for the generated resource class.
 */
public final class R$string {

  public static final int helpLabel = 2131492946;

  public static final int licensesLabel = 2131492976;

  public static final int privacyLabel = 2131492984;

  public static final int settingsLabel = 2131492994;
}
