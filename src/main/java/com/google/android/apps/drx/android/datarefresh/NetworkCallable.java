/*
 * Wraps UserNetworkLoader.loadInBackground as a Callable so the network load can be retried and
 * submitted to an executor, rethrowing any error held in the AsyncResult with the original as
 * cause.
 */
package com.google.android.apps.drx.android.datarefresh;

import com.google.android.apps.drx.android.common.AsyncResult;
import com.google.android.apps.drx.android.userauthlifecycle.UserNetworkLoader;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.Callable;

import unnamed.Network;

class NetworkCallable implements Callable<ImmutableList<Network>> {

  private final UserNetworkLoader userNetworkLoader;

  @Override
  public ImmutableList<Network> call() throws Exception {
    AsyncResult<ImmutableList<Network>> result =
        userNetworkLoader.loadInBackground();
    if (result.exception.isPresent()) {
      throw new Exception("Failed to load networks.",
          result.exception.get());
    } else {
      // With no exception present, the list value is expected to be present.
      return result.value.get();
    }
  }

  NetworkCallable(UserNetworkLoader userNetworkLoader) {
    this.userNetworkLoader = userNetworkLoader;
  }
}
