/*
 * One leaderboard row: a name, a numeric value and that value's formatted text. Overrides cast
 * copies and set results to this class.
 */
package unnamed;

public final class LeaderboardEntry extends JsonModel {
    /**
     * The Double is boxed and may be null, so compare or unbox it only after a null check.
     */
    @JsonKey public Double value;
    @JsonKey public String name;
    @JsonKey public String formattedValue;

    @Override public final JsonModel copy() { return (LeaderboardEntry)super.copy(); }

    private LeaderboardEntry narrow(final String propName, final Object propProperty) { return (LeaderboardEntry)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (LeaderboardEntry)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (LeaderboardEntry)super.copy(); }
}
