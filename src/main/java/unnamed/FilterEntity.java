/*
 * One result row: its string values and a detail page URL. Both FilterResultsResponse and
 * SavedFilterCard hold lists of this type. Overrides return super results cast to this class.
 */
package unnamed;

import java.util.List;

public final class FilterEntity extends JsonModel {
    @JsonKey public List<String> values;
    @JsonKey public String detailPageUrl;

    @Override public final JsonModel copy() { return (FilterEntity)super.copy(); }

    private FilterEntity narrow(final String propName, final Object propProperty) { return (FilterEntity)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (FilterEntity)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (FilterEntity)super.copy(); }
}
