// Stands in for the closed Google API client: options of an API that takes none.
package unnamed;

public final class ApiOptions {
  private ApiOptions() {
  }
}
