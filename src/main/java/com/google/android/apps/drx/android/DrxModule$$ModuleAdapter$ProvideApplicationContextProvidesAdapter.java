/*
 * Dagger binding for the ApplicationContext-qualified Context key; it returns the context stored
 * in the DrxModule, which DrxApplication fills with its application context.
 */
package com.google.android.apps.drx.android;

import javax.inject.Provider;

import dagger.internal.ProvidesBinding;

public final class DrxModule$$ModuleAdapter$ProvideApplicationContextProvidesAdapter
    extends ProvidesBinding
    implements Provider {
  private final DrxModule module;

  public DrxModule$$ModuleAdapter$ProvideApplicationContextProvidesAdapter(DrxModule module) {
    // Marked singleton. The qualifier is part of the key string, which must match the key the
    // module adapter registers.
    super("@com.google.android.apps.drx.android.common.ApplicationContext()/android.content.Context", true, "com.google.android.apps.drx.android.DrxModule", "provideApplicationContext");
    this.module = module;

    setLibrary(true);
  }

  @Override
  public final Object get() {
    return module.context;
  }
}
