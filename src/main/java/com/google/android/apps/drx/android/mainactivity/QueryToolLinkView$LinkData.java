/*
 * Immutable holder for one link: the entity kind, its display name and its numeric ID, as built by
 * createLinkData from a model object.
 */
package com.google.android.apps.drx.android.mainactivity;

public class QueryToolLinkView$LinkData {
  final QueryToolLinkView$EntityType entityType;
  final String name;
  final long id;
  
  public QueryToolLinkView$LinkData(final QueryToolLinkView$EntityType entityType, final String name, final long id) {
    this.entityType = entityType;
    this.name = name;
    this.id = id;
  }
}
