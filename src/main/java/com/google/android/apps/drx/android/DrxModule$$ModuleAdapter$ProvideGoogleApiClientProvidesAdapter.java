/*
 * Dagger binding that builds the GoogleApiClient. A builder on the module's context is given the
 * PeopleImages API with client options and the default extras, and build() returns the client. The
 * binding is marked singleton, so the graph builds it once.
 */
package com.google.android.apps.drx.android;

import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Provider;

import unnamed.ApiExtras;
import unnamed.ClientApi;
import unnamed.ClientOptions;
import unnamed.ClientOptionsBuilder;
import unnamed.PeopleImages;
import dagger.internal.ProvidesBinding;

public final class DrxModule$$ModuleAdapter$ProvideGoogleApiClientProvidesAdapter
    extends ProvidesBinding
    implements Provider {
  private final DrxModule module;

  public DrxModule$$ModuleAdapter$ProvideGoogleApiClientProvidesAdapter(DrxModule module) {
    super("com.google.android.gms.common.api.GoogleApiClient", true, "com.google.android.apps.drx.android.DrxModule", "provideGoogleApiClient");
    this.module = module;

    setLibrary(true);
  }

  @Override
  public final Object get() {
    GoogleApiClient.Builder builder = new GoogleApiClient.Builder(module.context);
    ClientApi api = PeopleImages.api;
    ClientOptionsBuilder options = new ClientOptionsBuilder();
    // The ID must be positive or checkArgument throws; 301 passes, so the check only matters if
    // this value is changed.
    options.clientApplicationId = 301;
    ClientApi.checkArgument(options.clientApplicationId > 0, "Must provide valid client application ID!");
    // ClientOptions is created from the finished options builder, so every option must be set
    // before this line.
    return builder.addApi(api, new ClientOptions(options)).addExtra(ApiExtras.DEFAULT).build();
  }
}
