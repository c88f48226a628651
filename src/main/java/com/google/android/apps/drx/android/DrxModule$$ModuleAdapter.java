package com.google.android.apps.drx.android;

import unnamed.BindingRegistry;
import unnamed.ModuleAdapterBase;

/**
 * Module adapter for {@link DrxModule}; registers the bindings it provides.
 */
public final class DrxModule$$ModuleAdapter extends ModuleAdapterBase {
  /**
   * "members/" entries are types that get their fields injected. The bare Clock entry is a type
   * that is requested directly.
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
    super(DrxModule.class, injectableTypes, staticInjections, false, includes, true, true);
  }

  @Override
  public void addBindings(BindingRegistry bindings, Object module) {
    // A module object of any other class throws ClassCastException here.
    final DrxModule typedModule = (DrxModule) module;
    // Each key must equal the key passed to the matching adapter's constructor. The Context key
    // includes its qualifier prefix.
    bindings.add("com.google.common.time.Clock", new DrxModule$$ModuleAdapter$ProvideClockProvidesAdapter(typedModule));
    bindings.add("com.google.android.gms.people.Graph", new DrxModule$$ModuleAdapter$ProvideGraphProvidesAdapter(typedModule));
    bindings.add("com.google.android.gms.common.api.GoogleApiClient", new DrxModule$$ModuleAdapter$ProvideGoogleApiClientProvidesAdapter(typedModule));
    bindings.add("@com.google.android.apps.drx.android.common.ApplicationContext()/android.content.Context", new DrxModule$$ModuleAdapter$ProvideApplicationContextProvidesAdapter(typedModule));
    bindings.add("com.google.android.apps.drx.android.navigation.ActivityStarter", new DrxModule$$ModuleAdapter$ProvideActivityStarterProvidesAdapter(typedModule));
    bindings.add("com.google.android.gms.analytics.Tracker", new DrxModule$$ModuleAdapter$ProvideGoogleAnalyticsProvidesAdapter(typedModule));
  }
}
