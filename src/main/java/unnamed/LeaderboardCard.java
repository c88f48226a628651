/*
 * Leaderboard card data: report and link ids, a date range string, localized dimension and column
 * names, and a list of ranked entries. Copy and set overrides return their base results cast to
 * this class.
 */
package unnamed;

import java.util.List;

public final class LeaderboardCard extends JsonModel {
    @StringEncoded @JsonKey public Long reportLinkId;
    @StringEncoded @JsonKey public Long reportId;
    @JsonKey public String renderedDateRange;
    @JsonKey public String localizedDimensionName;
    @JsonKey public String localizedColumnName;

    /**
     * Unlike ReportCard and the response classes, this class has no static block that registers
     * the list's element type.
     */
    @JsonKey public List<LeaderboardEntry> entries;

    @Override public final JsonModel copy() { return (LeaderboardCard)super.copy(); }

    private LeaderboardCard narrow(final String propName, final Object propProperty) { return (LeaderboardCard)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (LeaderboardCard)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (LeaderboardCard)super.copy(); }
}
