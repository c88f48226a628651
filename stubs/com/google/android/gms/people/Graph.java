// Stands in for the people service: loads the owners, here the device's "com.google" accounts.
package com.google.android.gms.people;

import com.google.android.gms.common.api.GoogleApiClient;

import unnamed.OwnerLoadOptions;
import unnamed.OwnersResult;
import unnamed.PendingApiResult;

public final class Graph {
  public PendingApiResult<OwnersResult, OwnerLoadOptions> loadOwners(GoogleApiClient client,
      OwnerLoadOptions options) {
    return new Graph$LoadOwnersCall(client);
  }
}
