/*
 * The private query for a saved-filter card: the filter id, a sort column, a sort direction and
 * the selected columns. Copy and set overrides cast their results to this class.
 */
package unnamed;

import java.util.List;

public final class SavedFilterQuery extends JsonModel {
    /**
     * All four fields are private and have no accessors here, so they cannot be assigned from
     * outside this class.
     */
    @StringEncoded @JsonKey private Long savedFilterId;
    @JsonKey private String sortColumn;
    @JsonKey private Boolean sortAscending;

    @JsonKey private List<String> selectedColumns;

    @Override public final JsonModel copy() { return (SavedFilterQuery)super.copy(); }

    private SavedFilterQuery narrow(final String propName, final Object propProperty) { return (SavedFilterQuery)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (SavedFilterQuery)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (SavedFilterQuery)super.copy(); }
}
