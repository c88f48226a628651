/*
 * A saved query's numeric id and its name, as a JSON model. Each copy or set override returns the
 * base result cast to FavoriteQuery, and a mismatched base type throws ClassCastException.
 */
package unnamed;

public final class FavoriteQuery extends JsonModel {
    @StringEncoded @JsonKey public Long queryId;
    @JsonKey public String queryName;

    @Override public final JsonModel copy() { return (FavoriteQuery)super.copy(); }

    private FavoriteQuery narrow(final String propName, final Object propProperty) { return (FavoriteQuery)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (FavoriteQuery)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (FavoriteQuery)super.copy(); }
}
