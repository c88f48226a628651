/*
 * Common base for the service's typed requests. Subclasses pass the method, path, body and reply
 * class. execute hands these, together with the service's transport, codec, initializer,
 * application name and base URL, to send, which returns the reply typed as T.
 */
package unnamed;

import java.io.IOException;

/**
 * Base of the API's requests: the HTTP method, the path under the service path, the body (null
 * for none) and the class the reply is read into. Keys set on a request go into its query string.
 */
public abstract class ApiRequest<T> extends JsonClientRequest {
    private final ApiService service;
    private final Class<T> responseClass;

    protected ApiRequest(final ApiService service, final String method, final String path,
            final Object body, final Class<T> responseClass) {
        super(method, path, body);
        this.service = service;
        this.responseClass = responseClass;
    }

    /**
     * Casts back to ApiRequest, so chained calls keep the request type.
     */
    @Override public ApiRequest set(final String propName, final Object propProperty) { return (ApiRequest)super.set(propName, propProperty); }

    /**
     * Sends the request through the service's transport, after its initializer has set the
     * headers and timeouts.
     */
    public T execute() throws IOException {
        return send(service.transport, service.codec, service.initializer,
            service.applicationName, service.baseUrl, responseClass);
    }
}
