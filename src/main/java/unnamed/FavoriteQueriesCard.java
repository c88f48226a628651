/*
 * Carries one list of FavoriteQuery models for a dashboard card. The copy overrides cast
 * super.copy() and the setter overrides cast super.set, both to this class.
 */
package unnamed;

import java.util.List;

public final class FavoriteQueriesCard extends JsonModel {
    /**
     * The list's element type is not registered in this class, unlike the lists in the response
     * classes.
     */
    @JsonKey public List<FavoriteQuery> favoriteQueries;

    @Override public final JsonModel copy() { return (FavoriteQueriesCard)super.copy(); }

    private FavoriteQueriesCard narrow(final String propName, final Object propProperty) { return (FavoriteQueriesCard)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (FavoriteQueriesCard)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (FavoriteQueriesCard)super.copy(); }
}
