// Stands in for a closed Google HTTP client library: a request with query parameters (the keys
// set on it) that it sends and whose JSON reply it reads.
package unnamed;

import com.google.common.base.Strings;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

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
  protected final <T> T send(no transport, JsonCodec codec, ms initializer,
      String applicationName, String baseUrl, Class<T> responseClass) throws IOException {
    mq request = new mq(method, baseUrl + path + queryString());
    if (body != null) {
      request.content = codec.toJson(body, false).getBytes(StandardCharsets.UTF_8);
      request.contentType = "application/json; charset=UTF-8";
    }
    request.b_2.a("Accept", "application/json");
    if (applicationName != null) {
      request.b_2.a("User-Agent", applicationName);
    }
    if (initializer != null) {
      initializer.a(request);
    }
    if (request.authFailure != null) {
      throw new AuthException(request.authFailure);
    }
    TransportResponse response = transport.execute(request);
    String content = new String(response.content, StandardCharsets.UTF_8);
    int status = response.statusCode;
    if (status >= 200 && status < 300) {
      if (responseClass == null || responseClass == Void.class || content.trim().isEmpty()) {
        return null;
      }
      return codec.fromString(content).read(responseClass, null);
    }
    ApiError error = readError(codec, content);
    if (error == null || error.message == null) {
      error = new ApiError();
      error.message = Strings.nullToEmpty(response.statusMessage).isEmpty()
          ? "HTTP " + status : status + " " + response.statusMessage;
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

  /** "?name=value&..." from the keys set on this request, or "" when there are none. */
  private String queryString() throws UnsupportedEncodingException {
    StringBuilder query = new StringBuilder();
    for (Map.Entry<String, Object> parameter : unknownKeys().entrySet()) {
      Iterable<?> values = parameter.getValue() instanceof Iterable
          ? (Iterable<?>) parameter.getValue()
          : Collections.singletonList(parameter.getValue());
      for (Object value : values) {
        if (value != null) {
          query.append(query.length() == 0 ? '?' : '&')
              .append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
              .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        }
      }
    }
    return query.toString();
  }
}
