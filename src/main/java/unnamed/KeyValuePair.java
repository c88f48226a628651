/*
 * A pair of string key and value in a JSON model. ReportCard holds a list of these and registers
 * this class. Overrides cast copies and set results back to KeyValuePair.
 */
package unnamed;

public final class KeyValuePair extends JsonModel {
    @JsonKey public String key;
    @JsonKey public String value;

    @Override public final JsonModel copy() { return (KeyValuePair)super.copy(); }

    private KeyValuePair narrow(final String propName, final Object propProperty) { return (KeyValuePair)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (KeyValuePair)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (KeyValuePair)super.copy(); }
}
