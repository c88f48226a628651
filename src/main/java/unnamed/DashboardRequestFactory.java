/*
 * Hands each dashboard request the same service by passing itself to the request's constructor,
 * which reads its service field. Nothing is cached, so every call returns a new request object.
 */
package unnamed;

/**
 * Builds dashboard requests against one ApiService; each method call constructs a new request
 * object.
 */
public final class DashboardRequestFactory {
    final ApiService service;

    public DashboardRequestFactory(final ApiService service) {
        this.service = service;
    }

    /**
     * GET of the card specs of the network in the request headers.
     */
    public final DashboardListRequest list() {
        return new DashboardListRequest(this);
    }

    /**
     * POST of one spec; the reply is that card with its content.
     */
    public final DashboardCardRequest get(final CardSpec body) {
        return new DashboardCardRequest(this, body);
    }

    /**
     * POST of the new card's settings; the reply is the created card.
     */
    public final DashboardInsertRequest insert(final CardSettings body) {
        return new DashboardInsertRequest(this, body);
    }

    /**
     * The path is built from this id, and no body is sent.
     */
    public final DashboardDeleteRequest delete(final long cardId) {
        return new DashboardDeleteRequest(this, cardId);
    }
}
