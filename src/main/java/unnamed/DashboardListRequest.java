/*
 * Lists the dashboard's cards, with no body; the reply is parsed as a CardSpecsResponse.
 */
package unnamed;

/**
 * GET of "dashboard"; the reply is read into a CardSpecsResponse.
 */
public final class DashboardListRequest extends ApiRequest<CardSpecsResponse> {
    protected DashboardListRequest(final DashboardRequestFactory parent) {
        // Same path as the insert request; only the method, GET here and POST there, tells the two
        // apart.
        super(parent.service, "GET", "dashboard",
            null, CardSpecsResponse.class);
    }

    /**
     * The setter overrides all return through this cast, which keeps the type for chained calls.
     */
    private DashboardListRequest narrow(final String propName, final Object propProperty) { return (DashboardListRequest)super.set(propName, propProperty); }
    @Override public final ClientRequest setParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final JsonClientRequest setJsonParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ApiRequest set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
}
