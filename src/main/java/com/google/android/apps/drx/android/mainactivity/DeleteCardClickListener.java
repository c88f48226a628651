/*
 * On a click, logs an analytics event, turns on the refresh spinner and deletes the card on the
 * server in an AsyncTask. Back on the main thread it turns the spinner off. If the delete
 * succeeded it drops the matching cards and tells the adapter; if not, it shows a toast. The list
 * and adapter must belong together, because the list is edited in place just before
 * notifyDataSetChanged.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.apps.drx.android.server.DashboardDataProvider;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.io.IOException;
import java.util.List;

/**
 * Deletes one card on the server off the main thread, then removes every card with its id from
 * the list. The list backs the adapter's filtered view.
 */
class DeleteCardClickListener implements View.OnClickListener {
  private final Context context;
  private final Tracker tracker;
  private final List<MainActivityCard> cards;
  private final CardsAdapter cardsAdapter;
  private final SwipeRefreshLayout swipeRefreshLayout;
  private final DashboardDataProvider dataProvider;
  /**
   * Boxed and compared with equals rather than ==, so two Long objects holding the same value
   * match.
   */
  private final Long cardId;
  // Matches the cards with this id; the "last updated" header has no card data.
  private final Predicate<MainActivityCard> hasCardId = new Predicate<MainActivityCard>() {
    @Override public boolean apply(MainActivityCard card) {
      return card.cardData.isPresent() && cardId.equals(card.cardData.get().cardId);
    }
  };

  DeleteCardClickListener(Context context, Tracker tracker, List<MainActivityCard> cards,
      CardsAdapter cardsAdapter, SwipeRefreshLayout swipeRefreshLayout,
      DashboardDataProvider dataProvider, Long cardId) {
    this.context = context;
    this.tracker = tracker;
    this.cards = cards;
    this.cardsAdapter = cardsAdapter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.dataProvider = dataProvider;
    this.cardId = cardId;
  }

  @Override
  public void onClick(View view) {
    tracker.send(new HitBuilders.EventBuilder().setCategory("Cards").setAction("Delete card")
        .setLabel(String.valueOf(cardId)).build());
    // The spinner stays on until onPostExecute, which runs whether the delete succeeded or failed.
    swipeRefreshLayout.setRefreshing(true);
    new AsyncTask<Void, Void, Boolean>() {
      @Override protected Boolean doInBackground(Void... params) {
        try {
          // Only IOException is caught. It becomes false, so onPostExecute shows the failure toast
          // instead of editing the list.
          dataProvider.deleteCard(cardId);
          return true;
        } catch (IOException e) {
          Log.e("DCCL", "Failed to delete card.", e);
          return false;
        }
      }

      @Override protected void onPostExecute(Boolean deleted) {
        swipeRefreshLayout.setRefreshing(false);
        if (deleted) {
          // Removes every card carrying this id, not just the first. It runs only after the server
          // call returned normally, so a failed delete leaves the list untouched.
          Iterables.removeIf(cards, hasCardId);
          cardsAdapter.notifyDataSetChanged();
        } else {
          Toast.makeText(context, R.string.deleteCardFailed, Toast.LENGTH_SHORT).show();
        }
      }
    }.execute();
  }
}
