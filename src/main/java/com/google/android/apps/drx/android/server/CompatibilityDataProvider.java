package com.google.android.apps.drx.android.server;

import java.io.IOException;

import unnamed.MinVersionCard;

/** Provides the minimum app version the backend is compatible with. */
public interface CompatibilityDataProvider {
  /**
   * Network-backed implementations throw IOException when the request fails.
   */
  MinVersionCard getCompatibility() throws IOException;
}
