/*
 * Holds one publicly exposed service and builds a new network list request from itself on every
 * list call.
 */
package unnamed;

/**
 * Builds the network list request against one ApiService.
 */
public final class ServiceConfig {
    public final ApiService service;

    public ServiceConfig(final ApiService service) {
        this.service = service;
    }

    public final NetworkDtoCollectionRequest list() {
        return new NetworkDtoCollectionRequest(this);
    }
}
