// Stands in for the closed Google API client: the outcome of a connection attempt.
package unnamed;

public final class ConnectionResult {
  public final int errorCode;

  public ConnectionResult(int errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public String toString() {
    return "ConnectionResult{errorCode=" + errorCode + "}";
  }
}
