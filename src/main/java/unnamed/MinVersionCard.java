/*
 * Carries a minimum version number and a nested TurnDownDate model. The copy overrides cast
 * super.copy() and the set overrides cast super.set, both to MinVersionCard.
 */
package unnamed;

public final class MinVersionCard extends JsonModel {
    @StringEncoded @JsonKey public Long minVersion;
    /**
     * TurnDownDate declares no fields of its own, so any data it holds comes from its JsonModel
     * base.
     */
    @JsonKey public TurnDownDate versionToTurnDownDate;

    @Override public final JsonModel copy() { return (MinVersionCard)super.copy(); }

    private MinVersionCard narrow(final String propName, final Object propProperty) { return (MinVersionCard)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (MinVersionCard)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (MinVersionCard)super.copy(); }
}
