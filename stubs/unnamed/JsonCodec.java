// Stands in for a closed Google JSON client library: reads and writes ModelBuilder subclasses
// (their @JsonKey fields and other keys) as JSON, with the framework's org.json classes.
package unnamed;

import com.google.common.io.ByteStreams;
import com.google.common.primitives.Primitives;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts between Java values and JSON text with the org.json classes. toJson walks a value
 * recursively: a ModelBuilder becomes an object of the fields TypeRegistry lists plus its other
 * keys, null values are left out, and a number under a StringEncoded field, including inside its
 * lists and maps, is written as a string. Parser.read parses the text once, then fromJsonValue
 * maps it onto the requested type, creating models through their no-argument constructor and
 * keeping keys without a field as plain maps and lists. Parser.read reports both JSON and
 * reflection failures as IOException.
 */
public class JsonCodec {

  /** Writes a model (or a list, map or plain value) as JSON; null fields are left out. */
  public String toJson(Object value, boolean pretty) throws IOException {
    try {
      Object json = toJsonValue(value, false);
      if (json instanceof JSONObject) {
        return pretty ? ((JSONObject) json).toString(2) : json.toString();
      } else if (json instanceof JSONArray) {
        return pretty ? ((JSONArray) json).toString(2) : json.toString();
      }
      return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }

  /** Reads the whole stream as UTF-8 JSON text; the caller closes the stream. */
  public Parser fromStream(InputStream in) throws IOException {
    return new Parser(new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8));
  }

  public Parser fromString(String json) {
    return new Parser(json);
  }

  /** One JSON text waiting to be read into a type. */
  public static final class Parser {
    private final String json;

    Parser(String json) {
      this.json = json;
    }

    /**
     * Reads the text into the type. With a wrapper key, reads the value under that key of the
     * top-level object instead (null when absent).
     */
    public <T> T read(Class<T> type, String wrapperKey) throws IOException {
      try {
        Object value = new JSONTokener(json).nextValue();
        if (wrapperKey != null) {
          if (!(value instanceof JSONObject)) {
            throw new IOException("Expected a JSON object with key " + wrapperKey);
          }
          value = ((JSONObject) value).opt(wrapperKey);
        }
        return Primitives.wrap(type).cast(fromJsonValue(value, type));
      } catch (JSONException | RuntimeException e) {
        throw new IOException("Cannot read " + type.getSimpleName() + " from JSON", e);
      }
    }
  }

  private static Object toJsonValue(Object value, boolean stringEncoded) throws JSONException {
    if (value == null) {
      return JSONObject.NULL;
    } else if (value instanceof ModelBuilder) {
      ModelBuilder model = (ModelBuilder) value;
      JSONObject object = new JSONObject();
      for (Field field : TypeRegistry.fields(model.getClass()).values()) {
        Object fieldValue = model.readField(field);
        if (fieldValue != null) {
          object.put(field.getName(),
              toJsonValue(fieldValue, field.isAnnotationPresent(StringEncoded.class)));
        }
      }
      for (Map.Entry<String, Object> entry : model.unknownKeys().entrySet()) {
        if (entry.getValue() != null && !object.has(entry.getKey())) {
          object.put(entry.getKey(), toJsonValue(entry.getValue(), false));
        }
      }
      return object;
    } else if (value instanceof Map) {
      JSONObject object = new JSONObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        if (entry.getValue() != null) {
          object.put(String.valueOf(entry.getKey()), toJsonValue(entry.getValue(), stringEncoded));
        }
      }
      return object;
    } else if (value instanceof Collection) {
      JSONArray array = new JSONArray();
      for (Object element : (Collection<?>) value) {
        array.put(toJsonValue(element, stringEncoded));
      }
      return array;
    } else if (stringEncoded && value instanceof Number) {
      return value.toString();
    }
    return value;
  }

  /** Converts a parsed JSON value to the type; a number may also come as a string. */
  private static Object fromJsonValue(Object json, Type type) throws JSONException {
    if (json == null || json == JSONObject.NULL) {
      return null;
    }
    if (type instanceof ParameterizedType) {
      Type raw = ((ParameterizedType) type).getRawType();
      Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
      if (raw instanceof Class && Collection.class.isAssignableFrom((Class<?>) raw)) {
        JSONArray array = (JSONArray) json;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
          list.add(fromJsonValue(array.get(i), arguments[0]));
        }
        return list;
      }
      return fromJsonValue(json, raw);
    }
    Class<?> cls = type instanceof Class ? Primitives.wrap((Class<?>) type) : Object.class;
    if (ModelBuilder.class.isAssignableFrom(cls)) {
      return readModel((JSONObject) json, cls.asSubclass(ModelBuilder.class));
    } else if (cls == String.class) {
      return json.toString();
    } else if (cls == Boolean.class) {
      return json instanceof Boolean ? json : Boolean.valueOf(json.toString());
    } else if (cls == Integer.class) {
      return json instanceof Number ? ((Number) json).intValue() : Integer.valueOf(json.toString());
    } else if (cls == Long.class) {
      return json instanceof Number ? ((Number) json).longValue() : Long.valueOf(json.toString());
    } else if (cls == Double.class) {
      return json instanceof Number
          ? ((Number) json).doubleValue() : Double.valueOf(json.toString());
    } else if (List.class.isAssignableFrom(cls) || Map.class.isAssignableFrom(cls)
        || cls == Object.class) {
      return plainValue(json);
    }
    throw new JSONException("Unsupported type " + type);
  }

  private static <T extends ModelBuilder> T readModel(JSONObject object, Class<T> type)
      throws JSONException {
    T model;
    try {
      java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
      constructor.setAccessible(true);
      model = constructor.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Cannot create " + type, e);
    }
    Map<String, Field> fields = TypeRegistry.fields(type);
    for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
      String key = keys.next();
      Field field = fields.get(key);
      model.set(key, field == null
          ? plainValue(object.get(key)) : fromJsonValue(object.get(key), field.getGenericType()));
    }
    return model;
  }

  /** A JSON value as plain Java: maps, lists, strings, numbers, booleans and null. */
  private static Object plainValue(Object json) throws JSONException {
    if (json == JSONObject.NULL) {
      return null;
    } else if (json instanceof JSONObject) {
      JSONObject object = (JSONObject) json;
      Map<String, Object> map = new LinkedHashMap<>();
      for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, plainValue(object.get(key)));
      }
      return map;
    } else if (json instanceof JSONArray) {
      JSONArray array = (JSONArray) json;
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        list.add(plainValue(array.get(i)));
      }
      return list;
    }
    return json;
  }
}
