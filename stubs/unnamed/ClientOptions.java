// Stands in for the closed Google API client: the options an API is added with.
package unnamed;

public final class ClientOptions {
  public final int clientApplicationId;

  public ClientOptions(ClientOptionsBuilder builder) {
    this.clientApplicationId = builder.clientApplicationId;
  }
}
