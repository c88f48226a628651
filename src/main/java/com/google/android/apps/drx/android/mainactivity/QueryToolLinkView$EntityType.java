/*
 * Lists the kinds of entity a query tool link can target, pairing each with a type name and the
 * name of its ID parameter.
 */
package com.google.android.apps.drx.android.mainactivity;

enum QueryToolLinkView$EntityType {
  QUERY("query", "qid");
  
  final String typeName;
  final String idParam;

  QueryToolLinkView$EntityType(final String typeName, final String idParam) {
    this.typeName = typeName;
    this.idParam = idParam;
  }
}
