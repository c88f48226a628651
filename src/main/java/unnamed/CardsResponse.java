/*
 * Wraps a list of DashboardCard models with last-updated info. It registers DashboardCard when the
 * class initializes, and it returns copies and set results cast to this class.
 */
package unnamed;

import java.util.List;

public final class CardsResponse extends JsonModel {
    static { TypeRegistry.register(DashboardCard.class); }

    @JsonKey public List<DashboardCard> cards;
    @JsonKey public LastUpdatedInfo lastUpdated;

    @Override public final JsonModel copy() { return (CardsResponse)super.copy(); }

    private CardsResponse narrow(final String propName, final Object propProperty) { return (CardsResponse)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (CardsResponse)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (CardsResponse)super.copy(); }
}
