/*
 * Specializes the link view for favorite queries. createLinkData copies the query's name and ID
 * into LinkData tagged with the QUERY entity type, and this mapping is all it adds to the base
 * layout.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;

import unnamed.FavoriteQuery;

class QueryToolLinkView$QueryLinkView extends QueryToolLinkView<FavoriteQuery> {
  @Override
  final QueryToolLinkView$LinkData createLinkData(final FavoriteQuery favoriteQuery) {
    return new QueryToolLinkView$LinkData(QueryToolLinkView$EntityType.QUERY, favoriteQuery.queryName, favoriteQuery.queryId);
  }
  
  public QueryToolLinkView$QueryLinkView(final Context context) {
    super(context);
  }
}
