/*
 * String resource ID that SettingsActivity applies as the toolbar title.
 */
package com.google.android.apps.drx.android.settingsactivity;

public final class R$string {
    public static final int settingsTitle = 0x7f0c007e;
  }
