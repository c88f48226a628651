/*
 * Lists top-level destinations reachable from the drawer, each carrying the string resource used
 * as its label.
 */
package com.google.android.apps.drx.android.navigation;

/** Reachable top-level activities. */
public enum TopLevelActivityNavigation {
  SETTINGS(0, R$string.settingsLabel);

  final int labelResId;

  TopLevelActivityNavigation(int index, int labelResId) {
    this.labelResId = labelResId;
  }
}
