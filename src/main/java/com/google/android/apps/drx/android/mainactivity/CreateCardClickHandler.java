/*
 * Handles a click that creates a dashboard card of one fixed type. It logs an analytics event,
 * gathers the settings that type needs, and posts the new card to the server. Leaderboard cards
 * ask for a dimension and a metric in a dialog. Saved-filter cards load the filter list through
 * the LoaderManager and SavedFilterLoaderCallbacks while a cancellable progress dialog shows. The
 * other supported types submit at once. submitCard runs the network call in an AsyncTask, then on
 * the UI thread either puts the returned card at the top of the list or restores the loading state
 * and shows a toast.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v4.app.LoaderManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.apps.drx.android.common.AsyncResult;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView.LoadingState;
import com.google.android.apps.drx.android.server.DashboardDataProvider;
import com.google.android.apps.drx.android.server.SavedFilterDataProvider;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import unnamed.ApiException;
import unnamed.CardSettings;
import unnamed.CardType;
import unnamed.DashboardCard;
import unnamed.LeaderboardSettings;
import unnamed.SavedFilter;

public class CreateCardClickHandler implements View.OnClickListener {

  /**
   * Maps a saved filter to its name; SavedFilterLoaderCallbacks uses it to build the labels of the
   * single-choice dialog.
   */
  static final Function<SavedFilter, String> cardNameExtractor = new Function<SavedFilter, String>() {
    @Override
    public final String apply(SavedFilter savedFilter) {
      return savedFilter.name;
    }
  };
  final Context context;
  final DashboardDataProvider dashboardDataProvider;
  final List<MainActivityCard> cards;
  final CardsAdapter cardsAdapter;
  final LoadingStateView loadingStateView;
  final SwipeRefreshLayout swipeRefreshLayout;
  final SavedFilterDataProvider savedFilterDataProvider;
  final LoaderManager loaderManager;
  private final Tracker tracker;
  /**
   * Fixed at construction; picks the branch onClick takes and is sent as the analytics event
   * label.
   */
  private final CardType cardType;

  @Inject
  public CreateCardClickHandler(Tracker tracker, Context context,
      DashboardDataProvider dashboardDataProvider, SavedFilterDataProvider savedFilterDataProvider,
      LoaderManager loaderManager, LoadingStateView loadingStateView,
      SwipeRefreshLayout swipeRefreshLayout, CardType cardType, CardsAdapter cardsAdapter,
      List<MainActivityCard> cards) {
    this.tracker = tracker;
    this.context = context;
    this.dashboardDataProvider = dashboardDataProvider;
    this.savedFilterDataProvider = savedFilterDataProvider;
    this.loaderManager = loaderManager;
    this.loadingStateView = loadingStateView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.cardType = cardType;
    this.cardsAdapter = cardsAdapter;
    this.cards = cards;
  }

  @Override
  public void onClick(View view) {
    this.tracker.send(new HitBuilders.EventBuilder().setCategory("Cards").setAction("New card")
        .setLabel(this.cardType.name()).build());
    switch (cardType) {
      case LEADERBOARD:
        final LeaderboardSettingsView leaderboardSettingsView = new LeaderboardSettingsView(context);
        new AlertDialog.Builder(context)
            .setPositiveButton(R.string.z, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                CardSettings cardSettings = new CardSettings();
                cardSettings.cardType = CardType.LEADERBOARD.name();
                LeaderboardSettings leaderboardSettings = new LeaderboardSettings();
                // The spinner position indexes the key list of the label map, so the spinner items
                // must follow the map's key order; e.g. position 2 selects the map's third key.
                leaderboardSettings.dimension =
                    LeaderboardSettingsView.dimensionLabels.keySet().asList().get(
                        leaderboardSettingsView.dimensionSpinner.getSelectedItemPosition());
                leaderboardSettings.column =
                    LeaderboardSettingsView.metricLabels.keySet().asList().get(
                        leaderboardSettingsView.metricSpinner.getSelectedItemPosition());
                cardSettings.leaderboardSettings = leaderboardSettings;
                CreateCardClickHandler.this.submitCard(cardSettings);
              }
            })
            .setNegativeButton(R.string.l, null)
            .setView(leaderboardSettingsView)
            .create()
            .show();
        return;
      // These types need no settings beyond the type name.
      case FAVORITE_QUERIES:
      case NETWORK_SNAPSHOT:
      case TUTORIAL:
        CardSettings cardSettings = new CardSettings();
        cardSettings.cardType = cardType.name();
        submitCard(cardSettings);
        return;
      case SAVED_FILTER:
        // Indeterminate and cancellable; cancelling destroys the saved-filter loader, so a pending
        // load is dropped.
        ProgressDialog progressDialog =
            ProgressDialog.show(context, context.getString(R.string.m),
                context.getString(R.string.v), true, true, new DialogInterface.OnCancelListener() {
                  @Override
                  public void onCancel(DialogInterface dialogInterface) {
                    loaderManager.destroyLoader(R.id.R);
                  }
                });
        // initLoader reuses a live loader with this id; onLoadFinished destroys it, so each click
        // starts a fresh load.
        this.loaderManager.initLoader(R.id.R, null, new SavedFilterLoaderCallbacks(this, progressDialog));
        return;
      // Any other card type is rejected with an IllegalArgumentException that names it.
      default:
        String str = "Unsupported card type: ";
        String valueOf = String.valueOf(cardType);
        throw new IllegalArgumentException(new StringBuilder((str.length() + 23) + valueOf.length())
            .append(str).append(valueOf).toString());
    }
  }

  /**
   * Shared by every card type and called on the UI thread, either from onClick or from a dialog
   * button. Shows the refresh spinner and switches the loading view to LOADING unless it is
   * already LOADING_FINISHED.
   */
  final void submitCard(final CardSettings cardSettings) {
    this.swipeRefreshLayout.setRefreshing(true);
    // Captured before any change so that a failure can put the view back. E.g. a view that was not
    // LOADING_FINISHED becomes LOADING here and, on failure, returns to this saved state.
    final LoadingState loadingState = this.loadingStateView.state;
    if (this.loadingStateView.state != LoadingState.LOADING_FINISHED) {
      this.loadingStateView.setLoadingState(LoadingState.LOADING);
    }
    new AsyncTask<Void, Void, AsyncResult<DashboardCard>>() {
      // Runs off the UI thread, because createCard blocks on the network.
      protected final AsyncResult<DashboardCard> doInBackground(Void... params) {
        return addCard();
      }

      protected final void onPostExecute(AsyncResult<DashboardCard> asyncResult) {
        CreateCardClickHandler.this.swipeRefreshLayout.setRefreshing(false);
        // addCard sets either the value or the exception, so an absent value means the exception
        // is present.
        if (asyncResult.value.isPresent()) {
          DashboardCard dashboardCard = asyncResult.value.get();
          MainActivityCard mainActivityCard = new MainActivityCard(dashboardCard);
          // New cards go to the head of the list.
          CreateCardClickHandler.this.cards.add(0, new MainActivityCard(dashboardCard));
          // Looks up the new card in the adapter's list. Only when it is at position 0 is the
          // adapter notified and the loading view marked finished.
          int indexOf = Iterables.indexOf(CreateCardClickHandler.this.cardsAdapter.cards,
              Predicates.equalTo(mainActivityCard));
          if (indexOf == 0) {
            // If this is the only card, a full data-set change is sent; otherwise just position 0
            // is reported as inserted.
            if (CreateCardClickHandler.this.cardsAdapter.cards.size() == 1) {
              CreateCardClickHandler.this.cardsAdapter.notifyDataSetChanged();
            } else {
              CreateCardClickHandler.this.cardsAdapter.notifyItemInserted(indexOf);
            }
            CreateCardClickHandler.this.loadingStateView.setLoadingState(LoadingState.LOADING_FINISHED);
          }
          return;
        }
        // Only undoes a LOADING state; if the state has moved on since submitCard, it is left
        // alone.
        if (CreateCardClickHandler.this.loadingStateView.state == LoadingState.LOADING) {
          CreateCardClickHandler.this.loadingStateView.setLoadingState(loadingState);
        }
        // An ApiException carries its own error message, which is shown as-is; any other failure
        // gets a generic message.
        if (asyncResult.exception.get() instanceof ApiException) {
          Toast.makeText(CreateCardClickHandler.this.context,
              ((ApiException) asyncResult.exception.get()).error.message, Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(CreateCardClickHandler.this.context, R.string.p, Toast.LENGTH_SHORT).show();
        }
      }

      // Wraps either the created card or the IOException in an AsyncResult, so the failure reaches
      // onPostExecute as data instead of being thrown.
      private AsyncResult<DashboardCard> addCard() {
        try {
          return new AsyncResult<>(
              CreateCardClickHandler.this.dashboardDataProvider.createCard(cardSettings));
        } catch (IOException e) {
          Log.e("CCCH", "Failed to add card.", e);
          return new AsyncResult<>(e);
        }
      }
    }.execute();
  }
}
