/*
 * Serves the network list from FakeData without I/O: its networksOverride when present, otherwise
 * the static testNetworks.
 */
package com.google.android.apps.drx.android.server;

import java.util.List;

import unnamed.Network;

public class FakeNetworkDataProvider implements NetworkDataProvider {
  private final FakeData fakeData;

  public FakeNetworkDataProvider(FakeData fakeData) {
    this.fakeData = fakeData;
  }

  @Override
public final List<Network> getNetworks() {
    return fakeData.networksOverride.or(FakeData.testNetworks);
  }
}
