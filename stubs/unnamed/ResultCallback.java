// Stands in for the closed Google API client: receives a pending call's result.
package unnamed;

public interface ResultCallback {
  void onResult(Resource result);
}
