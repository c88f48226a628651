/*
 * Adapts a CardDataLoader to Callable so a retry wrapper and an executor can run it, turning an
 * error stored in the returned AsyncResult into a thrown exception.
 */
package com.google.android.apps.drx.android.datarefresh;

import com.google.android.apps.drx.android.common.AsyncResult;
import com.google.android.apps.drx.android.mainactivity.CardDataLoader;

import java.util.concurrent.Callable;

import unnamed.CardsResponse;

class CardDataCallable implements Callable<CardsResponse> {

  private final CardDataLoader cardDataLoader;

  @Override
  public CardsResponse call() throws Exception {
    AsyncResult<CardsResponse> result = cardDataLoader.loadCardData();
    // The loader's exception is kept as the cause, which RetryableExceptionFilter inspects.
    if (result.exception.isPresent()) {
      throw new Exception("Failed to load networks.",
          result.exception.get());
    } else {
      return result.value.get();
    }
  }

  CardDataCallable(CardDataLoader cardDataLoader) {
    this.cardDataLoader = cardDataLoader;
  }
}
