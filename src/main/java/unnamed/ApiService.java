/*
 * Copies the builder's settings once into final fields that every request reads in execute. The
 * factories built here pass this service into each request they make, so all requests share one
 * transport and base URL.
 */
package unnamed;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;

/**
 * The API client: the builder's transport, codec, request initializer and URLs. Its request
 * factories build one request per call.
 */
public final class ApiService {
    final HttpTransport transport;
    final JsonCodec codec;
    final HttpRequestInitializer initializer;
    final String applicationName;
    /**
     * Root URL followed by the service path; request paths are appended to it.
     */
    final String baseUrl;

    public ApiService(final ApiServiceBuilder builder) {
        this.transport = builder.transport;
        this.codec = builder.codec;
        this.initializer = builder.initializer;
        this.applicationName = builder.applicationName;
        // Joined with no separator added, so any slash between the two parts must already be in
        // one of them.
        this.baseUrl = builder.rootUrl + builder.servicePath;
    }

    public final DashboardRequestFactory dashboard() {
        return new DashboardRequestFactory(this);
    }

    public final CardRequestFactory savedFilters() {
        return new CardRequestFactory(this);
    }
}
