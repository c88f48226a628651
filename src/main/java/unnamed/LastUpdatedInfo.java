/*
 * A JSON model with a single field. Its copy and set overrides forward to JsonModel and cast the
 * result back, so callers keep this type.
 */
package unnamed;

/**
 * When the cards were fetched, in milliseconds since the epoch.
 */
public final class LastUpdatedInfo extends JsonModel {
    /**
     * Boxed, so it stays null until set; the no-argument constructor leaves it that way.
     */
    @StringEncoded @JsonKey public Long timestamp;

    public LastUpdatedInfo() {}

    /**
     * The long is autoboxed into the field.
     */
    public LastUpdatedInfo(final long timestamp) { this.timestamp = timestamp; }

    /**
     * copy, duplicate and clone all go through super.copy() cast to LastUpdatedInfo.
     */
    @Override public final JsonModel copy() { return (LastUpdatedInfo)super.copy(); }

    private LastUpdatedInfo narrow(final String propName, final Object propProperty) { return (LastUpdatedInfo)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (LastUpdatedInfo)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (LastUpdatedInfo)super.copy(); }
}
