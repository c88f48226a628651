/*
 * Creates a card from its settings. The factory's service and the body go to ApiRequest, and
 * execute returns the created card as a DashboardCard.
 */
package unnamed;

/**
 * POST to "dashboard" with a CardSettings body; the reply, the new card, is read into a DashboardCard.
 */
public final class DashboardInsertRequest extends ApiRequest<DashboardCard> {
    protected DashboardInsertRequest(final DashboardRequestFactory parent, final CardSettings body) {
        super(parent.service, "POST", "dashboard",
            body, DashboardCard.class);
    }

    /**
     * All four setter overrides route through here. A query key set by any of them lands in the
     * same request, and the caller keeps the narrow type.
     */
    private DashboardInsertRequest narrow(final String propName, final Object propProperty) { return (DashboardInsertRequest)super.set(propName, propProperty); }
    @Override public final ClientRequest setParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final JsonClientRequest setJsonParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ApiRequest set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
}
