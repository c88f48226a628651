// Stands in for a closed Google API client library: the settings an API client is built from.
package unnamed;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.common.base.Strings;

public class ApiServiceBuilder {
  final HttpTransport transport;
  final JsonCodec codec;
  final HttpRequestInitializer initializer;
  String applicationName;
  String rootUrl = "";
  String servicePath = "";

  public ApiServiceBuilder(HttpTransport transport, JsonCodec codec,
      HttpRequestInitializer initializer) {
    this.transport = transport;
    this.codec = codec;
    this.initializer = initializer;
  }

  /** Sent as the User-Agent header. */
  public ApiServiceBuilder setApplicationName(String applicationName) {
    this.applicationName = applicationName;
    return this;
  }

  /** The server's URL; a missing final "/" is added. */
  public ApiServiceBuilder setRootUrl(String rootUrl) {
    String url = Strings.nullToEmpty(rootUrl);
    this.rootUrl = url.endsWith("/") ? url : url + "/";
    return this;
  }

  /** The API's path under the root URL; a leading "/" is dropped, a missing final "/" added. */
  public ApiServiceBuilder setServicePath(String servicePath) {
    String path = Strings.nullToEmpty(servicePath);
    path = path.startsWith("/") ? path.substring(1) : path;
    this.servicePath = path.isEmpty() || path.endsWith("/") ? path : path + "/";
    return this;
  }
}
