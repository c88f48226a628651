// Stands in for a closed Google retry library: how many times a call may be tried.
package unnamed;

import static com.google.common.base.Preconditions.checkArgument;

public final class RetryPolicy {
  final int maxAttempts;

  private RetryPolicy(int maxAttempts) {
    this.maxAttempts = maxAttempts;
  }

  /** At most maxAttempts calls in all, the first one included. */
  public static RetryPolicy withMaxAttempts(int maxAttempts) {
    checkArgument(maxAttempts >= 1, "maxAttempts must be at least 1: %s", maxAttempts);
    return new RetryPolicy(maxAttempts);
  }
}
