/*
 * Dagger binding for the ActivityStarter key that delegates to the static
 * DrxModule.provideActivityStarter, so each get() returns a new ActivityStarterImpl.
 */
package com.google.android.apps.drx.android;

import javax.inject.Provider;

import dagger.internal.ProvidesBinding;

public final class DrxModule$$ModuleAdapter$ProvideActivityStarterProvidesAdapter
    extends ProvidesBinding
    implements Provider {
  private final DrxModule module;

  public DrxModule$$ModuleAdapter$ProvideActivityStarterProvidesAdapter(DrxModule module) {
    // The false flag makes this a non-singleton binding, so the graph calls get() for every
    // injection.
    super("com.google.android.apps.drx.android.navigation.ActivityStarter", false, "com.google.android.apps.drx.android.DrxModule", "provideActivityStarter");
    this.module = module;

    setLibrary(true);
  }

  @Override
  public final Object get() {
    return DrxModule.provideActivityStarter();
  }
}
