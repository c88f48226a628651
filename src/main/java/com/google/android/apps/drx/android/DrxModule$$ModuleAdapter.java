/*
 * Registers DrxModule's six provider bindings with Dagger. The constructor declares the module's
 * entry points and flags. getBindings casts the module instance once and passes it to one
 * ProvidesAdapter per key.
 */
package com.google.android.apps.drx.android;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Module adapter for {@link DrxModule}; registers the bindings it provides.
 */
public final class DrxModule$$ModuleAdapter extends ModuleAdapter {
  /**
   * Keys the module may inject. Entries with the members/ prefix request field injection into
   * those classes; the Clock entry is a plain binding key.
   */
  private static final String[] injectableTypes = {
      "members/com.google.android.apps.drx.android.mainactivity.MainActivity",
      "members/com.google.android.apps.drx.android.settingsactivity.SettingsActivity",
      "members/com.google.android.apps.drx.android.savedfilterentityactivity.SavedFilterEntityActivity",
      "members/com.google.android.apps.drx.android.networkpickerproxyactivity.NetworkPickerProxyActivity",
      "members/com.google.android.apps.drx.android.datarefresh.DataRefresher",
      "members/com.google.android.apps.drx.android.datarefresh.DataRefresherService",
      "com.google.common.time.Clock",
  		"members/com.google.android.apps.drx.android.server.DataProviderFactory"
  };
  private static final Class<?>[] staticInjections = {
  };
  private static final Class<?>[] includes = {
  };

  public DrxModule$$ModuleAdapter() {
    // Arguments follow ModuleAdapter's order: module class, entry points, static injections,
    // overrides false, no includes, complete true, library true.
    super(DrxModule.class, injectableTypes, staticInjections, false, includes, true, true);
  }

  @Override
  public void getBindings(BindingsGroup bindings, Object module) {
    // The module argument must be a DrxModule, or the cast throws ClassCastException.
    final DrxModule typedModule = (DrxModule) module;
    // Each key string here must equal the key its adapter passes to ProvidesBinding, including the
    // qualifier prefix on the Context key, or lookups for that type fail.
    bindings.contributeProvidesBinding("com.google.common.time.Clock", new DrxModule$$ModuleAdapter$ProvideClockProvidesAdapter(typedModule));
    bindings.contributeProvidesBinding("com.google.android.gms.people.Graph", new DrxModule$$ModuleAdapter$ProvideGraphProvidesAdapter(typedModule));
    bindings.contributeProvidesBinding("com.google.android.gms.common.api.GoogleApiClient", new DrxModule$$ModuleAdapter$ProvideGoogleApiClientProvidesAdapter(typedModule));
    bindings.contributeProvidesBinding("@com.google.android.apps.drx.android.common.ApplicationContext()/android.content.Context", new DrxModule$$ModuleAdapter$ProvideApplicationContextProvidesAdapter(typedModule));
    bindings.contributeProvidesBinding("com.google.android.apps.drx.android.navigation.ActivityStarter", new DrxModule$$ModuleAdapter$ProvideActivityStarterProvidesAdapter(typedModule));
    bindings.contributeProvidesBinding("com.google.android.gms.analytics.Tracker", new DrxModule$$ModuleAdapter$ProvideGoogleAnalyticsProvidesAdapter(typedModule));
  }
}
