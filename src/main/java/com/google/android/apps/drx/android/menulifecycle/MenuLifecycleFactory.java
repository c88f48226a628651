/*
 * Holds an injected provider of EnvironmentConfiguration, so the configuration is obtained only
 * when get is called, not when the factory is created.
 */
package com.google.android.apps.drx.android.menulifecycle;

import com.google.android.apps.drx.android.config.EnvironmentConfiguration;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MenuLifecycleFactory {
  public final Provider<EnvironmentConfiguration> environmentProvider;

  @Inject
  public MenuLifecycleFactory(final Provider<EnvironmentConfiguration> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }
}
