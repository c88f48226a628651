/*
 * A JSON model that declares no fields of its own. Its overrides only cast the base copy and set
 * results to TurnDownDate.
 */
package unnamed;

public final class TurnDownDate extends JsonModel {
    @Override public final JsonModel copy() { return (TurnDownDate)super.copy(); }

    private TurnDownDate narrow(final String propName, final Object propProperty) { return (TurnDownDate)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (TurnDownDate)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (TurnDownDate)super.copy(); }
}
