// Stands in for the closed Google API client: the handle of one API a client is built with.
package unnamed;

public final class ClientApi {
  private final String name;

  public ClientApi(String name) {
    this.name = name;
  }

  public static void checkArgument(boolean expression, String message) {
    if (!expression) {
      throw new IllegalArgumentException(message);
    }
  }

  @Override
  public String toString() {
    return name;
  }
}
