// Stands in for a closed Google retry library: calls a delegate again after retryable failures.
package unnamed;

import com.google.common.base.Predicate;

import java.util.concurrent.Callable;

public final class RetryingCallable<T> implements Callable<T> {
  private final Callable<T> delegate;
  private final RetryPolicy policy;
  private final Predicate<Exception> retryable;

  public RetryingCallable(Callable<T> delegate, RetryPolicy policy, Predicate<Exception> retryable) {
    this.delegate = delegate;
    this.policy = policy;
    this.retryable = retryable;
  }

  /**
   * Calls the delegate until it succeeds. A failure is retried while the predicate accepts it and
   * attempts are left; otherwise the last exception is thrown.
   */
  @Override
  public T call() throws Exception {
    for (int attempt = 1; ; attempt++) {
      try {
        return delegate.call();
      } catch (Exception e) {
        if (attempt >= policy.maxAttempts || !retryable.apply(e)) {
          throw e;
        }
      }
    }
  }
}
