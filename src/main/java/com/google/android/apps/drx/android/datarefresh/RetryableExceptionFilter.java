package com.google.android.apps.drx.android.datarefresh;

import com.google.common.base.Predicate;

import unnamed.AuthException;
import unnamed.ClientException;
import unnamed.ServerException;

/**
 * Filters in all exceptions that don't represent a client error, server error
 * or an authentication problem, so this is a "retryable" exception.
 */
final class RetryableExceptionFilter implements Predicate<Exception> {
  /**
   * True means retry. Subclasses of the three excluded types are also not retried, since
   * instanceof matches them.
   */
  @Override
  public final boolean apply(Exception e) {
    // The callables wrap the loader's exception in their own, so its cause is what is checked.
    Throwable cause = e.getCause() != null ? e.getCause() : e;
    return !(cause instanceof AuthException)
        && !(cause instanceof ClientException)
        && !(cause instanceof ServerException);
  }
}
