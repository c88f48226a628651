/*
 * Holds a card's JSON settings: its type plus optional leaderboard and saved-filter settings
 * blocks. copy, duplicate and clone all return super.copy() cast to this class. set and put both
 * route through narrow.
 */
package unnamed;

public final class CardSettings extends JsonModel {



    @JsonKey public String cardType;

    @JsonKey public LeaderboardSettings leaderboardSettings;
    @JsonKey public SavedFilterSettings savedFilterSettings;

    @Override public final JsonModel copy() { return (CardSettings)super.copy(); }

    /**
     * The cast throws ClassCastException if the base set returns any type other than CardSettings.
     */
    private CardSettings narrow(final String propName, final Object propProperty) { return (CardSettings)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (CardSettings)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (CardSettings)super.copy(); }
}
