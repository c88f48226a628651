package com.google.android.apps.drx.android.navigation;

import android.app.Activity;

import com.google.android.apps.drx.android.userauthlifecycle.UserAuthLifecycle;
import com.google.common.base.Function;

class DrxNavigationDrawer$1 implements Function<TopLevelActivityNavigation, NavigationDrawerEntry> {
  private  DrxNavigationDrawer drawer;
  
  DrxNavigationDrawer$1(final DrxNavigationDrawer drawer) {
    this.drawer = drawer;
  }

  @Override
  public NavigationDrawerEntry apply(final TopLevelActivityNavigation params) {
    final TopLevelNavigationDrawerEntryFactory factory = drawer.entryFactory;
    final Activity activity = drawer.activity;
    final UserAuthLifecycle lifecycle = drawer.authLifecycle;
    return new TopLevelNavigationDrawerEntry(factory.activityStarterProvider.get(), params, activity, lifecycle);
  }

}
