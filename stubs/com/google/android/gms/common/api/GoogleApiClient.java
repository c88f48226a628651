// Stands in for the closed Google API client and its builder: keeps its Context and callbacks;
// connecting succeeds at once.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.common.collect.Lists;

import java.util.List;

import unnamed.ApiExtras;
import unnamed.ClientApi;
import unnamed.ClientOptions;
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

  public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
    connectionCallbacks.add(callbacks);
  }

  /** Kept for completeness; connecting never fails here. */
  public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
    failedListeners.add(listener);
  }

  public void connect() {
    connected = true;
    // Runs the callbacks at once, inside connect() and with a null Bundle; the real client returns
    // immediately and calls onConnected later, once it has connected in the background.
    for (ConnectionCallbacks callbacks : connectionCallbacks) {
      callbacks.onConnected(null);
    }
  }

  public void disconnect() {
    connected = false;
  }

  public static final class Builder {
    private final Context context;

    public Builder(Context context) {
      this.context = context;
    }

    /** The stand-in client serves every API, so nothing is kept. */
    public Builder addApi(ClientApi api, ClientOptions options) {
      return this;
    }

    public Builder addExtra(ApiExtras extras) {
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(context);
    }
  }
}
