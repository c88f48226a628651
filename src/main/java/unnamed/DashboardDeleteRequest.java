/*
 * Deletes one card by putting its id in the path. There is no body, and the reply type is Void.
 */
package unnamed;

/**
 * DELETE of "dashboard/{cardId}"; the reply has no content.
 */
public final class DashboardDeleteRequest extends ApiRequest<Void> {
    protected DashboardDeleteRequest(final DashboardRequestFactory parent, final long cardId) {
        // The long id is appended in decimal, so card 42 gives the path dashboard/42 under the
        // base URL.
        super(parent.service, "DELETE", "dashboard/" + cardId,
            null, Void.class);
    }

    private DashboardDeleteRequest narrow(final String propName, final Object propProperty) { return (DashboardDeleteRequest)super.set(propName, propProperty); }
    /**
     * Like the three overrides below, this casts back to this class, so chained parameter calls
     * keep the type.
     */
    @Override public final ClientRequest setParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final JsonClientRequest setJsonParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ApiRequest set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
}
