// Stands in for a closed Google API client library: the server rejected the request (4xx).
package unnamed;

public class ClientException extends ApiException {
  public ClientException(int statusCode, ApiError error) {
    super(statusCode, error);
  }
}
