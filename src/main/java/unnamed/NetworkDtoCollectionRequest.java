/*
 * Describes a GET call named "networkdtocollection" that has no body and a NetworkDtoCollection
 * reply. Unlike the card requests, it takes its service from a ServiceConfig rather than a
 * CardRequestFactory. Setter overrides cast back to this class.
 */
package unnamed;

public final class NetworkDtoCollectionRequest extends ApiRequest<NetworkDtoCollection> {
    protected NetworkDtoCollectionRequest(final ServiceConfig config) {
        // The null argument means no request body is sent with this GET.
        super(config.service, "GET", "networkdtocollection",
            null, NetworkDtoCollection.class);
    }

    private NetworkDtoCollectionRequest narrow(final String propName, final Object propProperty) { return (NetworkDtoCollectionRequest)super.set(propName, propProperty); }
    @Override public final ClientRequest setParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final JsonClientRequest setJsonParameter(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ApiRequest set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
}
