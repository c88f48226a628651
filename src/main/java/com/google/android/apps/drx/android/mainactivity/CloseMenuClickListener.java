/*
 * Click listener for one menu item: it first toggles the owning FAB menu with a 200 ms animation,
 * then forwards the click to the delegate, if one is set.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.view.View;

class CloseMenuClickListener implements View.OnClickListener {

  /**
   * Null by default, so a click with no delegate only closes or opens the menu.
   */
  View.OnClickListener delegate;
  private DrxMainActivityFabMenu menu;

  CloseMenuClickListener(DrxMainActivityFabMenu menu) {
    this.menu = menu;
    this.delegate = null;
  }

  @Override
  public void onClick(View view) {
    this.menu.toggleMenu(200);
    if (this.delegate != null) {
      this.delegate.onClick(view);
    }
  }
}
