package com.google.android.apps.drx.android.server;

import unnamed.MinVersionCard;

/** Compatibility provider that reports a minimum version of 0. */
public class FakeCompatibilityDataProvider implements CompatibilityDataProvider {
  @Override
  public final MinVersionCard getCompatibility() {
    MinVersionCard response = new MinVersionCard();
    // Reports a minimum version of 0. Unlike the network-backed provider, this one never throws.
    response.minVersion = 0L;
    return response;
  }
}
