/*
 * A saved filter's numeric id and its name. SavedFiltersResponse holds a list of these. Every copy
 * or set override casts its base result to SavedFilter.
 */
package unnamed;

public final class SavedFilter extends JsonModel {
    @StringEncoded @JsonKey public Long id;
    @JsonKey public String name;

    @Override public final JsonModel copy() { return (SavedFilter)super.copy(); }

    private SavedFilter narrow(final String propName, final Object propProperty) { return (SavedFilter)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (SavedFilter)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (SavedFilter)super.copy(); }
}
