/*
 * Builds a UserAuthLifecycle for a given activity and loading-state view. It draws a
 * DataProviderFactory and a Tracker from injected providers each time create is called.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

import android.support.v4.app.FragmentActivity;

import com.google.android.apps.drx.android.loadingstate.LoadingStateView;
import com.google.android.apps.drx.android.server.DataProviderFactory;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates new {@link UserAuthLifecycle} instances.
 */
public final class UserAuthLifecycleFactory {
  private final Provider<DataProviderFactory> dataProviderFactoryProvider;
  private final Provider<Tracker> trackerProvider;

  /**
   * Injection supplies Provider wrappers rather than instances, so neither dependency is resolved
   * until create runs.
   */
  @Inject
  public UserAuthLifecycleFactory(Provider<DataProviderFactory> dataProviderFactoryProvider,
      Provider<Tracker> trackerProvider) {
    this.dataProviderFactoryProvider = dataProviderFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public UserAuthLifecycle create(FragmentActivity activity, LoadingStateView loadingState) {
    // Both providers are asked on every call, so whether lifecycles share instances depends on how
    // those providers are bound.
    return new UserAuthLifecycle(dataProviderFactoryProvider.get(), activity, loadingState,
            trackerProvider.get());
  }
}
