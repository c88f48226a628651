/*
 * Layout resource ID that SettingsActivity passes to setContentView for its screen.
 */
package com.google.android.apps.drx.android.settingsactivity;

public final class R$layout {
    public static final int settingsLayout = 0x7f030021;
  }
