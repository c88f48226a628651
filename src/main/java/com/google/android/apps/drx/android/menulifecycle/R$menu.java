/*
 * Resource ID of the menu that MenuLifecycle inflates into its toolbar.
 */
package com.google.android.apps.drx.android.menulifecycle;

public final class R$menu {
  public static final int lifecycleMenu = 2131623936;
}
