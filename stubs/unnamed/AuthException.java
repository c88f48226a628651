// Stands in for a closed Google sign-in library: no credentials for the request.
package unnamed;

import java.io.IOException;

public class AuthException extends IOException {
  public AuthException(String message) {
    super(message);
  }
}
