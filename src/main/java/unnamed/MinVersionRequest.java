/*
 * A GET of the compatibility path with no body, built by CompatibilityRequest from its service;
 * execute returns the parsed MinVersionCard.
 */
package unnamed;

/**
 * GET of "compatibility"; the reply is read into a MinVersionCard.
 */
public final class MinVersionRequest extends ApiRequest<MinVersionCard> {
    protected MinVersionRequest(final CompatibilityRequest parent) {
        super(parent.service, "GET", "compatibility",
            null, MinVersionCard.class);
    }

    /**
     * Each setter override passes through here and casts back, so chained calls stay typed as this
     * request.
     */
    private MinVersionRequest narrow(final String propName, final Object propProperty) { return (MinVersionRequest)super.set(propName, propProperty); }
    @Override public final ClientRequest setParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final JsonClientRequest setJsonParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ApiRequest set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
}
