/*
 * Wraps a single private numeric query id for a leaderboard query. Copy and setter overrides cast
 * their base results to LeaderboardQuery.
 */
package unnamed;

public final class LeaderboardQuery extends JsonModel {
    /**
     * Private and without any accessor in this class, so code outside cannot read or set it
     * directly.
     */
    @StringEncoded @JsonKey private Long queryId;

    @Override public final JsonModel copy() { return (LeaderboardQuery)super.copy(); }

    private LeaderboardQuery narrow(final String propName, final Object propProperty) { return (LeaderboardQuery)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (LeaderboardQuery)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (LeaderboardQuery)super.copy(); }
}
