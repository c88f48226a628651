package com.google.android.apps.drx.android.server;

import java.io.IOException;
import java.util.List;

import unnamed.Network;

/**
 * Source of the user's networks; FakeNetworkDataProvider returns fixed test networks.
 */
public interface NetworkDataProvider {

  /**
   * Returns the networks available to the user.
   */
  List<Network> getNetworks() throws IOException;

}
