/*
 * Describes a GET call named "allSavedFilters" that sends no body and reads its reply as a
 * SavedFiltersResponse. CardRequestFactory builds it and passes in its service. All four setter
 * overrides go through narrow, so each chained call still returns this same request.
 */
package unnamed;

public final class AllSavedFiltersRequest extends ApiRequest<SavedFiltersResponse> {
    protected AllSavedFiltersRequest(final CardRequestFactory parent) {
        super(parent.service, "GET", "allSavedFilters",
            null, SavedFiltersResponse.class);
    }

    /**
     * The cast works only if the base set returns an instance of this class; any other type throws
     * ClassCastException.
     */
    private AllSavedFiltersRequest narrow(final String propName, final Object propProperty) { return (AllSavedFiltersRequest)super.set(propName, propProperty); }
    @Override public final ClientRequest setParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final JsonClientRequest setJsonParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ApiRequest set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
}
