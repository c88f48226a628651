/*
 * XML resource ID from which SettingsFragment inflates its preference screen.
 */
package com.google.android.apps.drx.android.settingsactivity;

public final class R$xml {
    public static final int preferences = 0x7f050001;
  }
