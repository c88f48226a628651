/*
 * Injectable holder of a Provider for the analytics Tracker; the constructor only stores it.
 */
package com.google.android.apps.drx.android.mainactivity;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateCardClickHandlerFactory {

  final Provider<Tracker> trackerProvider;

  @Inject
  public CreateCardClickHandlerFactory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }
}
