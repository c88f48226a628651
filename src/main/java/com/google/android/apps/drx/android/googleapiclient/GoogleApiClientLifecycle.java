/*
 * Ties a GoogleApiClient's connection to start and stop callbacks: onStart connects, onStop
 * disconnects, and connection failures are logged. The constructor registers this object with the
 * client so the client's connection events arrive here.
 */
package com.google.android.apps.drx.android.googleapiclient;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Inject;

import unnamed.ConnectionCallbacks;
import unnamed.ConnectionLifecycleListener;
import unnamed.ConnectionResult;
import unnamed.ConnectionStatusListener;
import unnamed.LifecycleCallbacks;
import unnamed.OnConnectionFailedListener;

/**
 * Connects the GoogleApiClient on start, disconnects it on stop and logs
 * connection failures.
 */
public class GoogleApiClientLifecycle implements ConnectionCallbacks,
    LifecycleCallbacks, ConnectionLifecycleListener, ConnectionStatusListener,
    OnConnectionFailedListener {

  private final GoogleApiClient apiClient;

  @Inject
  public GoogleApiClientLifecycle(GoogleApiClient apiClient) {
    this.apiClient = apiClient;
    // Registration happens at construction, so the outcome of the first connect, made in onStart,
    // is already observed.
    apiClient.registerConnectionCallbacks(this);
    apiClient.registerConnectionFailedListener(this);
  }

  @Override
  public final void onStart() {
    apiClient.connect();
  }

  @Override
  public final void onStop() {
    apiClient.disconnect();
  }

  @Override
  public final void onConnected(Bundle bundle) {
    // Nothing to do.
  }

  @Override
  public final void onConnectionSuspended(int i) {
    // Nothing to do.
  }

  @Override
  public final void onConnectionFailed(ConnectionResult connectionResult) {
    // Only the result's string form is logged; no retry or resolution is attempted here.
    Log.e("GACL", "Failed to connect GoogleApiClient " + connectionResult);
  }

}
