/*
 * The reply to allSavedFilters: a list of SavedFilter models. SavedFilter is registered when the
 * class initializes, and copy and set overrides cast their results to this class.
 */
package unnamed;

import java.util.List;

public final class SavedFiltersResponse extends JsonModel {
    static { TypeRegistry.register(SavedFilter.class); }

    @JsonKey public List<SavedFilter> items;

    @Override public final JsonModel copy() { return (SavedFiltersResponse)super.copy(); }

    private SavedFiltersResponse narrow(final String propName, final Object propProperty) { return (SavedFiltersResponse)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (SavedFiltersResponse)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (SavedFiltersResponse)super.copy(); }
}
