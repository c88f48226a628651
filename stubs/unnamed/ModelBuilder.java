// Stands in for a closed Google JSON client library: the base of JSON models and requests. A
// name is a @JsonKey field when the class has one, else an entry in a map of the other keys.
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModelBuilder implements Cloneable {
  private Map<String, Object> unknownKeys = new LinkedHashMap<>();

  /** The value of a field or other key, or null. */
  public Object get(String name) {
    Field field = TypeRegistry.fields(getClass()).get(name);
    return field != null ? readField(field) : unknownKeys.get(name);
  }

  public ModelBuilder set(String name, Object value) {
    Field field = TypeRegistry.fields(getClass()).get(name);
    if (field != null) {
      try {
        field.set(this, value);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    } else {
      unknownKeys.put(name, value);
    }
    return this;
  }

  public ModelBuilder put(String name, Object value) {
    return set(name, value);
  }

  /** A copy whose models, lists and maps are copied too. */
  @SuppressWarnings("unchecked")
  public ModelBuilder copy() {
    ModelBuilder copy;
    try {
      copy = (ModelBuilder) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
    for (Field field : TypeRegistry.fields(getClass()).values()) {
      try {
        field.set(copy, deepCopy(field.get(this)));
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    copy.unknownKeys = (Map<String, Object>) deepCopy(unknownKeys);
    return copy;
  }

  public ModelBuilder duplicate() {
    return copy();
  }

  @Override
  public Object clone() {
    return copy();
  }

  /** The keys that no field takes, in the order they were set or read. */
  final Map<String, Object> unknownKeys() {
    return unknownKeys;
  }

  final Object readField(Field field) {
    try {
      return field.get(this);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Object deepCopy(Object value) {
    if (value instanceof ModelBuilder) {
      return ((ModelBuilder) value).copy();
    } else if (value instanceof Map) {
      Map<Object, Object> copy = new LinkedHashMap<>();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        copy.put(entry.getKey(), deepCopy(entry.getValue()));
      }
      return copy;
    } else if (value instanceof List) {
      List<Object> copy = new ArrayList<>();
      for (Object element : (List<?>) value) {
        copy.add(deepCopy(element));
      }
      return copy;
    }
    return value;
  }
}
