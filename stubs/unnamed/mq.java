// Stands in for a closed Google HTTP client library: one HTTP request about to be sent.
package unnamed;

public final class mq {
  public final String method;
  public final String url;
  /** Headers. */
  public final RequestHeaders b_2 = new RequestHeaders();
  /** Connect timeout in milliseconds. */
  public int j = 20 * 1000;
  /** Read timeout in milliseconds. */
  public int k = 20 * 1000;
  public byte[] content;
  public String contentType;
  /** Set by an initializer that cannot authorize the request: it then fails with this message. */
  String authFailure;

  mq(String method, String url) {
    this.method = method;
    this.url = url;
  }
}
