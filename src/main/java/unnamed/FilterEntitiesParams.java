/*
 * The request body for filterEntitiesForCard: which saved-filter card to use and which page to
 * fetch. Copies and set results are cast back to this class.
 */
package unnamed;

public final class FilterEntitiesParams extends JsonModel {
    @StringEncoded @JsonKey public Long savedFilterCardId;
    /**
     * Boxed, so leaving it unset sends null rather than page 0.
     */
    @JsonKey public Integer pageNumber;

    @Override public final JsonModel copy() { return (FilterEntitiesParams)super.copy(); }

    private FilterEntitiesParams narrow(final String propName, final Object propProperty) { return (FilterEntitiesParams)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (FilterEntitiesParams)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (FilterEntitiesParams)super.copy(); }
}
