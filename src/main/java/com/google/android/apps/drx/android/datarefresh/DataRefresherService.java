/*
 * Refreshes card data in the background for every account of type com.google on the device. For
 * each account it loads that user's networks on a two-thread pool, retrying through
 * RetryingCallable. On success, NetworkLoadCallback submits one retried card-data load per network
 * to a four-thread pool. Because those card tasks are submitted from network workers, the network
 * pool must be drained before the card pool is shut down.
 */
package com.google.android.apps.drx.android.datarefresh;

import static java.util.concurrent.TimeUnit.MINUTES;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.apps.drx.android.common.HasObjectGraph;
import com.google.android.apps.drx.android.mainactivity.CardDataLoaderFactory;
import com.google.android.apps.drx.android.server.DataProviderFactory;
import com.google.android.apps.drx.android.userauthlifecycle.UserNetworkLoader;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import unnamed.Network;
import unnamed.RetryPolicy;
import unnamed.RetryingCallable;

public class DataRefresherService extends IntentService {
  /**
   * Filter in all exceptions that don't represent a client error, server error
   * or an authentication problem, so this is a "retryable" exception.
   */
  static final Predicate<Exception> exceptionFilter =
      new RetryableExceptionFilter();

  /**
   * Injected at the start of onHandleIntent and read directly by NetworkLoadCallback, so they must
   * be set before any network future can complete.
   */
  @Inject DataProviderFactory dataProviderFactory;
  @Inject CardDataLoaderFactory cardDataLoaderFactory;

  public DataRefresherService() {
    super(DataRefresherService.class.getName());
  }

  @Override
  public void onHandleIntent(Intent intent) {
    Context context = getApplicationContext();

    ((HasObjectGraph) getApplicationContext())
        .getObjectGraph().inject(this);

    // With no accounts the loop does nothing and the executors are shut down idle.
    Account[] accounts = AccountManager.get(context)
        .getAccountsByType("com.google");
    ListeningExecutorService networksExecutor =
        MoreExecutors.listeningDecorator(java.util.concurrent.Executors
            .newFixedThreadPool(2));
    ExecutorService networkLoadCbExecutor = java.util.concurrent.Executors
        .newFixedThreadPool(2);
    ExecutorService cardDataLoadExecutor = java.util.concurrent.Executors
        .newFixedThreadPool(4);

    try {
      for (Account account : accounts) {
        String accountName = account.name;
        // One loader, provider and callback are created per account, so accounts load
        // independently and a failure in one only reaches that account's onFailure.
        UserNetworkLoader networkLoader = new UserNetworkLoader(
            dataProviderFactory.createNetworkDataProvider(context, accountName,
                null, false, null),
            context, accountName);
        RetryingCallable<ImmutableList<Network>> retryingCallable =
            new RetryingCallable<ImmutableList<Network>>(
                new NetworkCallable(networkLoader),
                RetryPolicy.withMaxAttempts(3), exceptionFilter);
        ListenableFuture<ImmutableList<Network>> networksFuture =
            networksExecutor.submit(retryingCallable);
        // directExecutor runs the callback on the thread that completes the future, so card tasks
        // are submitted from networks workers.
        Futures.addCallback(networksFuture, new NetworkLoadCallback(
            this, cardDataLoadExecutor, context, accountName), MoreExecutors.directExecutor());
      }
    } finally {
      // No more tasks will be submitted.
      networksExecutor.shutdown();
      networkLoadCbExecutor.shutdown();
      try {
        // Each wait is capped at ten minutes; the networks wait also covers the callbacks, which
        // run on its threads and submit card tasks.
        networksExecutor.awaitTermination(10, MINUTES);
        networkLoadCbExecutor.awaitTermination(10, MINUTES);
      } catch (InterruptedException e) {
        // An interrupt skips the remaining wait, but the finally below still shuts the card pool
        // down.
        Log.e("DataRefresher", "Interrupted", e);
      } finally {
        // No more tasks will be submitted.
        cardDataLoadExecutor.shutdown();
        try {
          // Card tasks queued before shutdown still run; this waits up to ten minutes for them
          // before onHandleIntent returns.
          cardDataLoadExecutor.awaitTermination(10, MINUTES);
        } catch (InterruptedException e) {
          Log.e("DataRefresher", "Interrupted", e);
        }
      }
    }
  }
}
