// Stands in for a closed Google time library: the system clock.
package unnamed;

import com.google.common.time.Clock;

public final class DefaultClock implements Clock {
  @Override
  public Timestamp now() {
    return new Timestamp(System.currentTimeMillis());
  }
}
