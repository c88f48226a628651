// Stands in for a closed Google API client library: a request whose body and reply are JSON.
package unnamed;

public class JsonClientRequest extends ClientRequest {
  protected JsonClientRequest(String method, String path, Object body) {
    super(method, path, body);
  }

  @Override
  public JsonClientRequest set(String name, Object value) {
    return (JsonClientRequest) super.set(name, value);
  }

  public JsonClientRequest setJsonParameter(String name, Object value) {
    return set(name, value);
  }
}
