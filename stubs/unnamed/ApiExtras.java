// Stands in for the closed Google API client: extra settings of a client.
package unnamed;

public final class ApiExtras {
  public static final ApiExtras DEFAULT = new ApiExtras();

  private ApiExtras() {
  }
}
