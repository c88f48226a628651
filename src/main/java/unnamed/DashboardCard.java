/*
 * One dashboard card as a JSON model: an id, type, visibility, title and readiness flag, plus one
 * field for each kind of card body. Copy and setter overrides return results cast to this class.
 */
package unnamed;

public final class DashboardCard extends JsonModel {
    @StringEncoded @JsonKey public Long cardId;
    @JsonKey public String cardType;
    @JsonKey public Boolean visible;



    /**
     * Private, unlike the other fields, so it cannot be read or assigned from outside this class.
     */
    @JsonKey private String status;

    /**
     * Each body is a separate nullable reference, and no code here checks that the one that is
     * filled in matches cardType.
     */
    @JsonKey public LeaderboardCard leaderboardCard;
    @JsonKey public ReportCard networkSnapshotCard;
    @JsonKey public SavedFilterCard savedFilterCard;
    @JsonKey public FavoriteQueriesCard favoriteQueriesCard;
    @JsonKey public TutorialCard tutorialCard;
    @JsonKey public String title;
    @JsonKey public Boolean cardReady;

    @Override public final JsonModel copy() { return (DashboardCard)super.copy(); }

    private DashboardCard narrow(final String propName, final Object propProperty) { return (DashboardCard)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (DashboardCard)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (DashboardCard)super.copy(); }
}
