// Stands in for the closed Google API client: told when connecting fails.
package unnamed;

public interface OnConnectionFailedListener {
  void onConnectionFailed(ConnectionResult result);
}
