// Stands in for the closed Play services client library: the services can't be set up at all.
package unnamed;

public final class PlayServicesUnavailableException extends Exception {
  public PlayServicesUnavailableException(String message) {
    super(message);
  }
}
