/*
 * Bundles the context, tracker, data provider, card list and refresh layout once per card load.
 * The fields are final and stored exactly as given, so every listener built from one instance
 * shares the same objects.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.google.android.apps.drx.android.server.DashboardDataProvider;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

/**
 * What every DeleteCardClickListener of one card load shares; CardsAdapter adds the card id.
 */
class DeleteCardClickListener$Factory {
  final Context context;
  final Tracker tracker;
  final DashboardDataProvider dataProvider;
  /**
   * Stored by reference, so removals made through it reach everyone else who holds this list.
   */
  final List<MainActivityCard> cards;
  final SwipeRefreshLayout swipeRefreshLayout;

  DeleteCardClickListener$Factory(Context context, Tracker tracker,
      DashboardDataProvider dataProvider, List<MainActivityCard> cards,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.context = context;
    this.tracker = tracker;
    this.dataProvider = dataProvider;
    this.cards = cards;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
