package com.google.android.apps.drx.android.navigation;

/**
 * An entry within the navigation drawer.
 */
interface NavigationDrawerEntry {

  /**
   * Performs this entry's action, such as launching help or a top-level activity.
   */
  void open();
}
