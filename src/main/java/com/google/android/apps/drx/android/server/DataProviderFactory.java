/*
 * Chooses, for each kind of provider, between an in-memory fake and a remote implementation, based
 * on the configuration's useFakeApi flag. Remote providers get an ApiService built by createClient
 * around a request initializer that carries the account settings. The configuration also supplies
 * the root URL and service path for every client.
 */
package com.google.android.apps.drx.android.server;

import android.content.Context;
import android.os.Build;

import com.google.android.apps.drx.android.config.EnvironmentConfiguration;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.apache.ApacheHttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;

import javax.inject.Inject;

import unnamed.ApiService;
import unnamed.ApiServiceBuilder;
import unnamed.JsonCodec;

/**
 * Factory for DataProvider instances that retrieve data from different sources for
 * ease of testing and development.
 */
public class DataProviderFactory {

  @Inject
  public DataProviderFactory(
      EnvironmentConfiguration configuration,
      HttpRequestInitializerFactory requestInitializerFactory,
      FakeData fakeData) {
    this.configuration = configuration;
    this.requestInitializerFactory = requestInitializerFactory;
    this.fakeData = fakeData;
  }

  public final EnvironmentConfiguration configuration;
  private final HttpRequestInitializerFactory requestInitializerFactory;
  private final FakeData fakeData;

  /**
   * The remote network provider's initializer receives only the account email; network code and
   * the account options are passed as null or false.
   */
  public final NetworkDataProvider createNetworkDataProvider(
      Context context, String email, String networkCode, boolean useIcs, String icsAdxName) {
    if (configuration.useFakeApi) {
      return new FakeNetworkDataProvider(new FakeData());
    } else {
      return new AppEngineNetworkDataProvider(
          createClient(HttpRequestInitializerFactory
              .createInitializer(context, email, null, false, null)));
    }
  }

  public final DashboardDataProvider createDashboardDataProvider(Context context,
      String email, String networkCode, boolean useIcs, String icsAdxName) {
    if (configuration.useFakeApi) {
      return new FakeDashboardDataProvider(networkCode, fakeData);
    } else {
      return new AppEngineDashboardDataProvider(createClient(HttpRequestInitializerFactory
          .createInitializer(context, email, networkCode, useIcs, icsAdxName)));
    }
  }

  public final SavedFilterDataProvider createSavedFilterDataProvider(Context context,
      String email, String networkCode, boolean useIcs, String icsAdxName) {
    if (configuration.useFakeApi) {
      return new FakeSavedFilterDataProvider();
    } else {
      return new AppEngineSavedFilterDataProvider(createClient(HttpRequestInitializerFactory
          .createInitializer(context, email, networkCode, useIcs, icsAdxName)));
    }
  }

  /**
   * Uses NetHttpTransport on Gingerbread and later and the Apache transport on older platforms,
   * with JsonCodec for parsing and the given initializer for requests.
   */
  public ApiService createClient(HttpRequestInitializer initializer) {
    ApiServiceBuilder clientBuilder =
        new ApiServiceBuilder(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
            ? new NetHttpTransport()
            : new ApacheHttpTransport(),
            new JsonCodec(),
            initializer)
            .setApplicationName("DRX Mobile").setRootUrl(configuration.rootUrl)
            .setServicePath(configuration.servicePath);

    return new ApiService(clientBuilder);
  }

  /**
   * Leaves requests untouched; its constructor ignores the factory argument.
   */
  public static class NoOpInitializer implements HttpRequestInitializer {
    public NoOpInitializer(DataProviderFactory factory) {}

    @Override
    public final void initialize(HttpRequest request) {}
  }
}
