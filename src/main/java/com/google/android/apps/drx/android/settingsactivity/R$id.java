/*
 * Constant view IDs that SettingsActivity uses to find its toolbar and fragment container.
 */
package com.google.android.apps.drx.android.settingsactivity;

public final class R$id {
    public static final int fragmentContainer = 0x7f0a007e;
    public static final int toolbar = 0x7f0a007f;
  }
