// Stands in for a closed Google monitoring library: a thread-safe counter.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class Counter {
  private final AtomicLong value = new AtomicLong();

  public void add(long delta) {
    value.addAndGet(delta);
  }

  public void increment() {
    value.incrementAndGet();
  }
}
