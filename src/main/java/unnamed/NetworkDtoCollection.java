/*
 * Wraps a list of Network models, the reply type of NetworkDtoCollectionRequest. Network is
 * registered when the class initializes, and the overrides cast their results to this class.
 */
package unnamed;

import java.util.List;

public final class NetworkDtoCollection extends JsonModel {
    static { TypeRegistry.register(Network.class); }

    @JsonKey public List<Network> items;

    @Override public final JsonModel copy() { return (NetworkDtoCollection)super.copy(); }

    private NetworkDtoCollection narrow(final String propName, final Object propProperty) { return (NetworkDtoCollection)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (NetworkDtoCollection)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (NetworkDtoCollection)super.copy(); }
}
