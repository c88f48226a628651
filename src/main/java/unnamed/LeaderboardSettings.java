/*
 * The leaderboard's chosen dimension and column, as two strings. CardSettings holds this as an
 * optional block. Every override returns the base result cast to this class.
 */
package unnamed;

public final class LeaderboardSettings extends JsonModel {
    @JsonKey public String dimension;
    @JsonKey public String column;

    @Override public final JsonModel copy() { return (LeaderboardSettings)super.copy(); }

    private LeaderboardSettings narrow(final String propName, final Object propProperty) { return (LeaderboardSettings)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (LeaderboardSettings)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (LeaderboardSettings)super.copy(); }
}
