package com.google.android.apps.drx.android.server;

import java.io.IOException;

import unnamed.ApiService;
import unnamed.CompatibilityRequest;
import unnamed.MinVersionCard;

/**
 * An implementation of {@link CompatibilityDataProvider} thats asks the server for a minimum compatible version.
 */
public class AppEngineCompatibilityDataProvider implements CompatibilityDataProvider {

  final private ApiService client;

  public AppEngineCompatibilityDataProvider(ApiService client) {
    this.client = client;
  }
  @Override
  public final MinVersionCard getCompatibility() throws IOException {
    // Issues a blocking request, and any IOException propagates to the caller unchanged.
    return new CompatibilityRequest(client).get().execute();
  }
}
