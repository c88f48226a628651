/*
 * One network: a numeric id, a display name and a code string. NetworkDtoCollection lists these.
 * Overrides return base copies and set results cast to Network.
 */
package unnamed;

public final class Network extends JsonModel {
    @StringEncoded @JsonKey public Long id;
    @JsonKey public String displayName;
    @JsonKey public String networkCode;

    @Override public final JsonModel copy() { return (Network)super.copy(); }

    private Network narrow(final String propName, final Object propProperty) { return (Network)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (Network)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (Network)super.copy(); }
}
