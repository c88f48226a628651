/*
 * A request for one card's content. The parent factory supplies the service and the spec goes as
 * the body. The four overrides send every setter through set and cast back, so chained calls keep
 * this type.
 */
package unnamed;

/**
 * POST to "dashboard/card" with a CardSpec body; the reply is read into a DashboardCard.
 */
public final class DashboardCardRequest extends ApiRequest<DashboardCard> {
    protected DashboardCardRequest(final DashboardRequestFactory parent, final CardSpec body) {
        super(parent.service, "POST", "dashboard/card",
            body, DashboardCard.class);
    }

    /**
     * Every override ends here, so a key set under any of the four method names lands in the same
     * place.
     */
    private DashboardCardRequest narrow(final String propName, final Object propProperty) { return (DashboardCardRequest)super.set(propName, propProperty); }
    @Override public final ClientRequest setParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final JsonClientRequest setJsonParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ApiRequest set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
}
