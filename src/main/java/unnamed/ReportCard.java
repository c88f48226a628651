/*
 * The body of a network snapshot card: report and link ids, a rendered date range and a list of
 * key/value pairs. KeyValuePair is registered when the class initializes. Overrides cast results
 * to ReportCard.
 */
package unnamed;

import java.util.List;

public final class ReportCard extends JsonModel {
    static { TypeRegistry.register(KeyValuePair.class); }

    @StringEncoded @JsonKey public Long reportId;
    @JsonKey public String renderedDateRange;
    @StringEncoded @JsonKey public Long reportLinkId;

    @JsonKey public List<KeyValuePair> values;

    @Override public final JsonModel copy() { return (ReportCard)super.copy(); }

    private ReportCard narrow(final String propName, final Object propProperty) { return (ReportCard)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (ReportCard)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (ReportCard)super.copy(); }
}
