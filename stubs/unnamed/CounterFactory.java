// Stands in for a closed Google monitoring library: makes counters.
package unnamed;

public final class CounterFactory {
  private CounterFactory() {}

  public static Counter create() {
    return new Counter();
  }
}
