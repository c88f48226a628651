// Stands in for a closed Google JSON client library: the base of the API's JSON models.
package unnamed;

public class JsonModel extends ModelBuilder {
  @Override
  public JsonModel copy() {
    return (JsonModel) super.copy();
  }

  @Override
  public JsonModel set(String name, Object value) {
    return (JsonModel) super.set(name, value);
  }
}
