/*
 * The single setting of a saved-filter card, the id of the chosen filter. CardSettings holds this
 * block. Overrides return base results cast to SavedFilterSettings.
 */
package unnamed;

public final class SavedFilterSettings extends JsonModel {
    /**
     * The boxed Long stays null when no filter has been chosen.
     */
    @StringEncoded @JsonKey public Long savedFilterId;

    @Override public final JsonModel copy() { return (SavedFilterSettings)super.copy(); }

    private SavedFilterSettings narrow(final String propName, final Object propProperty) { return (SavedFilterSettings)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (SavedFilterSettings)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (SavedFilterSettings)super.copy(); }
}
