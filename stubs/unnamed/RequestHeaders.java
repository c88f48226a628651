// Stands in for a closed Google HTTP client library: the headers of one request.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestHeaders {
  private final Map<String, String> headers = new LinkedHashMap<>();

  /** Sets a header, replacing an earlier value of the same name. */
  public RequestHeaders a(String name, String value) {
    headers.put(name, value);
    return this;
  }

  Map<String, String> asMap() {
    return Collections.unmodifiableMap(headers);
  }
}
