// Stands in for a closed Google HTTP client library: sets up each request (headers, timeouts,
// credentials) before it is sent.
package unnamed;

public interface ms {
  void a(mq request);
}
