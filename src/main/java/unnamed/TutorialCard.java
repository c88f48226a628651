/*
 * A tutorial card that holds one video URL string. Copy and set overrides return their base
 * results cast to TutorialCard, and a mismatched type throws ClassCastException.
 */
package unnamed;

public final class TutorialCard extends JsonModel {
    @JsonKey public String tutorialVideoUrl;

    @Override public final JsonModel copy() { return (TutorialCard)super.copy(); }

    private TutorialCard narrow(final String propName, final Object propProperty) { return (TutorialCard)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (TutorialCard)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (TutorialCard)super.copy(); }
}
