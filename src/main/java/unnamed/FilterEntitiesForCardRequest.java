/*
 * Describes a POST call named "filterEntitiesForCard" whose body is a FilterEntitiesParams and
 * whose reply is a FilterResultsResponse. CardRequestFactory creates it. Each setter override
 * casts back to this class.
 */
package unnamed;

public final class FilterEntitiesForCardRequest extends ApiRequest<FilterResultsResponse> {
    protected FilterEntitiesForCardRequest(final CardRequestFactory parent, final FilterEntitiesParams body) {
        // The body is passed to the base exactly as given; nothing here checks for null.
        super(parent.service, "POST", "filterEntitiesForCard",
            body, FilterResultsResponse.class);
    }

    /**
     * ClassCastException results if the base set returns an object that is not this request.
     */
    private FilterEntitiesForCardRequest narrow(final String propName, final Object propProperty) { return (FilterEntitiesForCardRequest)super.set(propName, propProperty); }
    @Override public final ClientRequest setParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final JsonClientRequest setJsonParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ApiRequest set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
}
