/*
 * Keeps an injected Provider of ActivityStarter, so an ActivityStarter can be fetched on demand
 * instead of being fixed at construction.
 */
package com.google.android.apps.drx.android.navigation;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Factory for {@link TopLevelNavigationDrawerEntry}.
 */
public final class TopLevelNavigationDrawerEntryFactory {

  final Provider<ActivityStarter> activityStarterProvider;

  @Inject
  TopLevelNavigationDrawerEntryFactory(Provider<ActivityStarter> activityStarterProvider) {
    this.activityStarterProvider = activityStarterProvider;
  }

}
