// Stands in for a closed Google time library: an instant in milliseconds since the epoch.
package unnamed;

public final class Timestamp {
  public final long millis;

  public Timestamp(long millis) {
    this.millis = millis;
  }
}
