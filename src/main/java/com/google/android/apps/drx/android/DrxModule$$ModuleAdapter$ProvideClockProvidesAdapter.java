/*
 * Dagger binding for the Clock key that calls the static DrxModule.provideClock.
 */
package com.google.android.apps.drx.android;

import javax.inject.Provider;

import dagger.internal.ProvidesBinding;

public final class DrxModule$$ModuleAdapter$ProvideClockProvidesAdapter
    extends ProvidesBinding
    implements Provider {
  private final DrxModule module;

  public DrxModule$$ModuleAdapter$ProvideClockProvidesAdapter(DrxModule module) {
    // Not a singleton, so every injection gets a fresh DefaultClock.
    super("com.google.common.time.Clock", false, "com.google.android.apps.drx.android.DrxModule", "provideClock");
    this.module = module;

    setLibrary(true);
  }

  @Override
  public final Object get() {
    return DrxModule.provideClock();
  }
}
