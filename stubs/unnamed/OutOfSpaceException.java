// Stands in for the closed protocol-buffer runtime: writing past the end of the output buffer.
package unnamed;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
  OutOfSpaceException(int position, int limit) {
    super("Output buffer full: position " + position + ", limit " + limit + ".");
  }
}
