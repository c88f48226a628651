// Stands in for a closed Google API client library: the server answered with an error status.
package unnamed;

import java.io.IOException;

public class ApiException extends IOException {
  public final int statusCode;
  public final ApiError error;

  public ApiException(int statusCode, ApiError error) {
    super(statusCode + " " + error.message);
    this.statusCode = statusCode;
    this.error = error;
  }
}
