// Stands in for the closed Google API client: keeps its Context and callbacks; connecting
// succeeds at once.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.common.collect.Lists;

import java.util.List;

import unnamed.ConnectionCallbacks;
import unnamed.OnConnectionFailedListener;

public class GoogleApiClient {
  private final Context context;
  private final List<ConnectionCallbacks> connectionCallbacks = Lists.newArrayList();
  private final List<OnConnectionFailedListener> failedListeners = Lists.newArrayList();
  private boolean connected;

  public GoogleApiClient(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public void a(ConnectionCallbacks callbacks) {
    connectionCallbacks.add(callbacks);
  }

  /** Kept for completeness; connecting never fails here. */
  public void a(OnConnectionFailedListener listener) {
    failedListeners.add(listener);
  }

  /** Connects. */
  public void b() {
    connected = true;
    for (ConnectionCallbacks callbacks : connectionCallbacks) {
      callbacks.onConnected(null);
    }
  }

  /** Disconnects. */
  public void c() {
    connected = false;
  }
}
