package unnamed;

import java.util.List;

/**
 * The reply to filterEntitiesForCard: a total result count, a start index and a list of
 * FilterEntity rows. Every copy and setter override casts its base result to this class.
 */
public final class FilterResultsResponse extends JsonModel {
    /**
     * Both counts are boxed Integers and stay null if they are missing, so unboxing them without a
     * check throws NullPointerException.
     */
    @JsonKey public Integer totalResultSetSize;
    @JsonKey public Integer startIndex;
    @JsonKey public List<FilterEntity> results;

    @Override public final JsonModel copy() { return (FilterResultsResponse)super.copy(); }

    private FilterResultsResponse narrow(final String propName, final Object propProperty) { return (FilterResultsResponse)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (FilterResultsResponse)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (FilterResultsResponse)super.copy(); }
}
