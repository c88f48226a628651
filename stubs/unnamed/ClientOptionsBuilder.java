// Stands in for the closed Google API client: builder of ClientOptions.
package unnamed;

public final class ClientOptionsBuilder {
  public int clientApplicationId;
}
