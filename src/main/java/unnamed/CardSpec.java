/*
 * Describes one card as a JSON model: a numeric id, a type, a name, a visibility flag, and three
 * nested query blocks. The copy-style overrides share one cast of super.copy(), and the set-style
 * overrides share narrow.
 */
package unnamed;

public final class CardSpec extends JsonModel {
    /**
     * The Long and Boolean fields are boxed, so a field that is never set is null rather than 0 or
     * false.
     */
    @StringEncoded @JsonKey public Long cardId;
    @JsonKey public String cardType;
    @JsonKey public String cardName;
    @JsonKey public Boolean visible;



    /**
     * The three query blocks are private, unlike the public fields above, so outside code cannot
     * assign them directly.
     */
    @JsonKey private SavedFilterQuery savedFilter;
    @JsonKey private NetworkSnapshotQuery networkSnapshot;
    @JsonKey private LeaderboardQuery leaderboard;

    @Override public final JsonModel copy() { return (CardSpec)super.copy(); }

    private CardSpec narrow(final String propName, final Object propProperty) { return (CardSpec)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (CardSpec)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (CardSpec)super.copy(); }
}
