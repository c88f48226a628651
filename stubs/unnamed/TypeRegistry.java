// Stands in for a closed Google JSON client library: the @JsonKey fields of each model class.
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TypeRegistry {
  private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

  private TypeRegistry() {}

  /** Looks up the class's JSON fields ahead of their first use. */
  public static void register(Class<?> type) {
    fields(type);
  }

  /** The @JsonKey fields of the class and its superclasses by JSON name, superclass first. */
  static Map<String, Field> fields(Class<?> type) {
    Map<String, Field> fields = FIELDS.get(type);
    if (fields == null) {
      Map<String, Field> found = new LinkedHashMap<>();
      if (type.getSuperclass() != null) {
        found.putAll(fields(type.getSuperclass()));
      }
      for (Field field : type.getDeclaredFields()) {
        if (field.isAnnotationPresent(JsonKey.class)
            && !Modifier.isStatic(field.getModifiers())) {
          field.setAccessible(true);
          found.put(field.getName(), field);
        }
      }
      fields = Collections.unmodifiableMap(found);
      FIELDS.put(type, fields);
    }
    return fields;
  }
}
