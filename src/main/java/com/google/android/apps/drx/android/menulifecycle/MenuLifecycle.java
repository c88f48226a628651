/*
 * Puts a refresh menu on a toolbar and handles its items. onCreateOptionsMenu inflates the menu
 * into the injected toolbar and shows the visibility item only when the configuration's useIcs
 * flag is set. onOptionsItemSelected routes the refresh item to the injected OnRefreshListener.
 */
package com.google.android.apps.drx.android.menulifecycle;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.apps.drx.android.config.EnvironmentConfiguration;

import javax.inject.Inject;

import unnamed.LifecycleCallbacks;
import unnamed.OptionsItemCallbacks;
import unnamed.OptionsMenuCallbacks;

public final class MenuLifecycle implements LifecycleCallbacks, OptionsMenuCallbacks, OptionsItemCallbacks {
  private final Toolbar toolbar;
  private final EnvironmentConfiguration config;
  private final SwipeRefreshLayout.OnRefreshListener refreshListener;

  @Override
  public final boolean onCreateOptionsMenu() {
    // The menu goes straight into the toolbar rather than into a passed-in Menu, so the item
    // lookup below must follow this inflation.
    this.toolbar.inflateMenu(R$menu.lifecycleMenu);
    this.toolbar.getMenu().findItem(R$id.menuVisibilityItem).setVisible(this.config.useIcs);
    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem menuItem) {
    boolean handled = false;
    switch (menuItem.getItemId()) {
      // The refresh item calls onRefresh directly and reports the event as handled; other IDs
      // return false.
      case R$id.menuRefreshItem:
        this.refreshListener.onRefresh();
        handled = true;
      default:
    }
    return handled;
  }

  @Inject
  public MenuLifecycle(
      final EnvironmentConfiguration config,
      final Toolbar toolbar,
      final SwipeRefreshLayout.OnRefreshListener refreshListener) {
    this.toolbar = toolbar;
    this.config = config;
    this.refreshListener = refreshListener;
  }
}
