// Stands in for a closed Google API client library: the server failed the request (5xx).
package unnamed;

public class ServerException extends ApiException {
  public ServerException(int statusCode, ApiError error) {
    super(statusCode, error);
  }
}
