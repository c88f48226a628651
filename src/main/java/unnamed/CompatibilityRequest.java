/*
 * Holds one service, so that get builds a fresh MinVersionRequest against it on every call.
 */
package unnamed;

/**
 * Builds the minimum version request against one ApiService; the server answers it without
 * sign-in.
 */
public final class CompatibilityRequest {
    final ApiService service;

    public CompatibilityRequest(final ApiService service) {
        this.service = service;
    }

    public final MinVersionRequest get() {
        return new MinVersionRequest(this);
    }
}
