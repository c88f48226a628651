/*
 * Continues a successful network load for one account by queueing a retried card-data load for
 * each network on the shared card executor, or logs the failure. It reads the factories injected
 * into DataRefresherService, so it relies on that injection having happened before the future
 * completes.
 */
package com.google.android.apps.drx.android.datarefresh;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.drx.android.cache.Caches;
import com.google.android.apps.drx.android.mainactivity.CardDataLoader;
import com.google.android.apps.drx.android.user.DrxUser;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.ExecutorService;

import unnamed.CardsResponse;
import unnamed.Network;
import unnamed.RetryPolicy;
import unnamed.RetryingCallable;

class NetworkLoadCallback implements FutureCallback<ImmutableList<Network>> {

  private String accountName;
  private ExecutorService executor;
  private Context context;
  private DataRefresherService service;

  NetworkLoadCallback(DataRefresherService service, ExecutorService executor,
      Context context, String accountName) {
    this.service = service;
    this.executor = executor;
    this.context = context;
    this.accountName = accountName;
  }

  @Override
  public void onSuccess(ImmutableList<Network> networks) {
    // An empty list submits nothing. This runs on the network worker that finished the future, so
    // the submissions happen before that pool terminates.
    for (Network network : networks) {
      // Each task gets its own user, caches, provider and loader, keyed by account name and
      // network code.
      DrxUser user = new DrxUser(accountName, network.networkCode);
      CardDataLoader cardDataLoader = service.cardDataLoaderFactory.create(
          context, new Caches(context), user,
          service.dataProviderFactory.createDashboardDataProvider(context,
              accountName, network.networkCode, false, null),
          false);
      CardDataCallable cardDataLoadCallable =
          new CardDataCallable(cardDataLoader);
      RetryingCallable<CardsResponse> retryingCallable =
          new RetryingCallable<CardsResponse>(cardDataLoadCallable,
              RetryPolicy.withMaxAttempts(3),
              DataRefresherService.exceptionFilter);
      executor.submit(retryingCallable);
    }
  }

  @Override
  public void onFailure(Throwable t) {
    // No card loads are queued for this account; other accounts are unaffected.
    Log.e("DataRefresher", "Failed to load networks for user.", t);
  }
}
