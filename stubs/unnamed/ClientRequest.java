// Stands in for a closed Google API client library: a request with query parameters (the keys
// set on it) that it sends through the HTTP client library and whose JSON reply it reads.
package unnamed;

import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;
import com.google.common.base.Strings;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ClientRequest extends ModelBuilder {
  private final String method;
  private final String path;
  private final Object body;

  protected ClientRequest(String method, String path, Object body) {
    this.method = method;
    this.path = path;
    this.body = body;
  }

  @Override
  public ClientRequest set(String name, Object value) {
    return (ClientRequest) super.set(name, value);
  }

  public ClientRequest setParameter(String name, Object value) {
    return set(name, value);
  }

  /**
   * Sends the request to baseUrl + path and reads a 2xx reply into responseClass (null for an
   * empty reply or Void). Other statuses throw ClientException (4xx), ServerException (5xx) or
   * ApiException, with the server's error when it sent one.
   */
  protected final <T> T send(HttpTransport transport, JsonCodec codec,
      HttpRequestInitializer initializer, String applicationName, String baseUrl,
      Class<T> responseClass) throws IOException {
    GenericUrl url = new GenericUrl(baseUrl + path);
    url.putAll(unknownKeys());
    HttpContent content = body == null ? null : new ByteArrayContent(
        "application/json; charset=UTF-8",
        codec.toJson(body, false).getBytes(StandardCharsets.UTF_8));
    HttpRequest request = transport.createRequestFactory(initializer)
        .buildRequest(method, url, content);
    request.getHeaders().setAccept("application/json");
    if (applicationName != null) {
      request.getHeaders().setUserAgent(applicationName);
    }
    request.setThrowExceptionOnExecuteError(false);
    HttpResponse response = request.execute();
    String reply;
    try {
      reply = response.parseAsString();
    } finally {
      response.disconnect();
    }
    int status = response.getStatusCode();
    if (status >= 200 && status < 300) {
      if (responseClass == null || responseClass == Void.class || reply.trim().isEmpty()) {
        return null;
      }
      return codec.fromString(reply).read(responseClass, null);
    }
    ApiError error = readError(codec, reply);
    if (error == null || error.message == null) {
      error = new ApiError();
      error.message = Strings.nullToEmpty(response.getStatusMessage()).isEmpty()
          ? "HTTP " + status : status + " " + response.getStatusMessage();
    }
    if (error.code == null) {
      error.code = status;
    }
    if (status >= 400 && status < 500) {
      throw new ClientException(status, error);
    } else if (status >= 500 && status < 600) {
      throw new ServerException(status, error);
    }
    throw new ApiException(status, error);
  }

  private static ApiError readError(JsonCodec codec, String content) {
    try {
      return codec.fromString(content).read(ApiError.class, "error");
    } catch (IOException e) {
      // Not the server's JSON error: the status line is used instead.
      return null;
    }
  }
}
