/*
 * Builds the two card requests, passing itself to each so that the request's constructor can read
 * the shared service.
 */
package unnamed;

public final class CardRequestFactory {
    /**
     * Package-private so request constructors in this package can read it; it is set once, here.
     */
    final ApiService service;

    public CardRequestFactory(final ApiService service) {
        this.service = service;
    }

    public final AllSavedFiltersRequest allSavedFilters() {
        return new AllSavedFiltersRequest(this);
    }

    public final FilterEntitiesForCardRequest filterEntitiesForCard(final FilterEntitiesParams body) {
        return new FilterEntitiesForCardRequest(this, body);
    }
}
