/*
 * Dagger binding that supplies an Analytics Tracker built from the shared GoogleAnalytics instance
 * for the module's context.
 */
package com.google.android.apps.drx.android;

import com.google.android.apps.drx.android.appresources.R$xml;
import com.google.android.gms.analytics.GoogleAnalytics;

import javax.inject.Provider;

import dagger.internal.ProvidesBinding;

public final class DrxModule$$ModuleAdapter$ProvideGoogleAnalyticsProvidesAdapter
    extends ProvidesBinding
    implements Provider {
  private final DrxModule module;

  public DrxModule$$ModuleAdapter$ProvideGoogleAnalyticsProvidesAdapter(DrxModule module) {
    // Bound under the Tracker type, not GoogleAnalytics, and not kept as a singleton.
    super("com.google.android.gms.analytics.Tracker", false, "com.google.android.apps.drx.android.DrxModule", "provideGoogleAnalytics");
    this.module = module;

    setLibrary(true);
  }

  @Override
  public final Object get() {
    // Each call creates a new tracker configured from the analyticsConfig XML resource.
    return GoogleAnalytics.getInstance(module.context).newTracker(R$xml.analyticsConfig);
  }
}
