/*
 * Fetches the network list through a single remote service-config call and returns the response's
 * items as they are, without substituting an empty list.
 */
package com.google.android.apps.drx.android.server;

import java.io.IOException;
import java.util.List;

import unnamed.ApiService;
import unnamed.Network;
import unnamed.ServiceConfig;

public class AppEngineNetworkDataProvider implements NetworkDataProvider {
  private final ApiService client;
  public AppEngineNetworkDataProvider(ApiService client) {
    this.client = client;
  }
  @Override
  public final List<Network> getNetworks() throws IOException {
    return new ServiceConfig(client).list().execute().items;
  }
}
