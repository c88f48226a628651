/*
 * Holds one private numeric query id for a network snapshot card. Copy and set overrides return
 * their results cast to NetworkSnapshotQuery.
 */
package unnamed;

public final class NetworkSnapshotQuery extends JsonModel {
    /**
     * Private and with no accessor in this class, so other classes cannot reach it directly.
     */
    @StringEncoded @JsonKey private Long queryId;

    @Override public final JsonModel copy() { return (NetworkSnapshotQuery)super.copy(); }

    private NetworkSnapshotQuery narrow(final String propName, final Object propProperty) { return (NetworkSnapshotQuery)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (NetworkSnapshotQuery)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (NetworkSnapshotQuery)super.copy(); }
}
