/*
 * A saved-filter card's column titles and its FilterEntity rows, the same row type that
 * FilterResultsResponse uses. Overrides cast copies and set results to this class.
 */
package unnamed;

import java.util.List;

public final class SavedFilterCard extends JsonModel {
    /**
     * Nothing in this class checks that each row has exactly one value per title.
     */
    @JsonKey public List<String> columnTitles;

    @JsonKey public List<FilterEntity> entities;

    @Override public final JsonModel copy() { return (SavedFilterCard)super.copy(); }

    private SavedFilterCard narrow(final String propName, final Object propProperty) { return (SavedFilterCard)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (SavedFilterCard)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (SavedFilterCard)super.copy(); }
}
