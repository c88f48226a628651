/*
 * Tests the dashboard's card actions end to end. Each test starts the API server with its seed
 * data, launches MainActivity with device accounts and taps the FAB menu, card buttons or toolbar
 * items. It then checks both the shown card titles and the server's JSON store. The helpers
 * launchAs, tap, cardView, titles and loaded all read the view tree, so they see only cards the
 * RecyclerView has laid out; the tall screen qualifier makes that every card. The store is edited
 * under its lock while the app runs, because the server takes the same lock to answer.
 */
package com.google.android.apps.drx.android.mainactivity;

import static com.google.android.apps.drx.android.TestSupport.setConfiguration;
import static com.google.android.apps.drx.android.TestSupport.addAccount;
import static com.google.android.apps.drx.android.TestSupport.launch;
import static com.google.android.apps.drx.android.TestSupport.texts;
import static com.google.android.apps.drx.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.apps.drx.android.loadingstate.LoadingStateView.LoadingState;
import com.google.android.apps.drx.android.savedfilterentityactivity.SavedFilterEntityActivity;
import com.google.android.apps.drx.android.TestSupport;
import com.google.android.apps.drx.apiserver.ApiServer;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DashboardCard;

/** The dashboard's card actions: add, delete and open cards, and the ICS settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp") // tall enough for every card to be laid out
public class CardActionsTest {
  /**
   * A fresh server is started before each test and stopped after it, so store edits do not carry
   * over between tests.
   */
  private ApiServer server;

  @Before public void startServer() throws Exception {
    server = TestSupport.startServer();
  }

  @After public void stopServer() {
    server.stop();
  }

  @Test public void fabMenuItemsWithoutOptionsCreateTheirCardFirst() throws Exception {
    // Emptying the network's cards on the server before launch makes the dashboard open with no
    // data.
    server.store.getJSONObject("networks").getJSONObject("2002").put("cards", new JSONArray());
    MainActivity activity = launchAs("bob@example.com");
    assertEquals(LoadingState.LOADING_FINISHED_AND_NO_DATA, activity.loadingStateView.state);
    // Each new card must be at the top before the next tap. The final order, newest first, is
    // therefore the reverse of the taps.
    for (String type : ImmutableList.of("Tutorial", "Network snapshot", "Favorite queries")) {
      tapFabItem(activity, type);
      waitFor(() -> !titles(activity).isEmpty() && titles(activity).get(0).equals(type));
    }
    assertEquals(LoadingState.LOADING_FINISHED, activity.loadingStateView.state);
    assertEquals(ImmutableList.of("Favorite queries", "Network snapshot", "Tutorial"),
        titles(activity));
    // The server also lists the newest card first and holds exactly the three created.
    assertEquals("FAVORITE_QUERIES", cards("2002").getJSONObject(0).getString("cardType"));
    assertEquals(3, cards("2002").length());
  }

  @Test public void leaderboardItemCreatesTheDimensionAndMetricChosenInItsDialog() {
    MainActivity activity = launchAs("bob@example.com");
    tapFabItem(activity, "Leaderboard");
    // The leaderboard item opens its dialog at once, with no server round trip first.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // Choosing "Country" in y and "CTR" in x yields a card titled "Top country by CTR".
    select((Spinner) dialog.findViewById(R.id.y), "Country");
    select((Spinner) dialog.findViewById(R.id.x), "CTR");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> titles(activity).get(0).equals("Top country by CTR"));
    assertTrue(texts(cardView(activity, "Top country by CTR")).contains("Testovia"));
  }

  @Test public void savedFilterItemCreatesTheFilterPickedFromTheServersList() {
    MainActivity activity = launchAs("alice@example.com");
    tapFabItem(activity, "Saved filter");
    // A progress dialog shows first, while the list loads, and it must be gone once the picker
    // appears.
    Dialog progress = ShadowDialog.getLatestDialog();
    assertTrue(texts(progress.getWindow().getDecorView()).contains("Loading saved filters…"));
    AlertDialog picker = waitForAlertDialog("Choose a saved filter");
    assertFalse(progress.isShowing());
    assertEquals(ImmutableList.of("Delivering line items", "Paused orders"),
        ImmutableList.copyOf(shadowOf(picker).getItems()));
    // Clicking the second item makes the new card the "Paused orders" filter.
    shadowOf(picker.getListView()).performItemClick(1);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> titles(activity).get(0).equals("Paused orders"));
    assertTrue(texts(cardView(activity, "Paused orders")).contains("Sample order 2"));
  }

  @Test public void failedCreationsSayWhyAndLeaveTheCards() throws Exception {
    MainActivity activity = launchAs("bob@example.com");
    tapFabItem(activity, "Saved filter");
    AlertDialog picker = waitForAlertDialog("Choose a saved filter");
    // The filter the picker will submit is removed after the list was shown, so the server rejects
    // the creation with the toast below.
    synchronized (server.store) { // the filter is deleted elsewhere meanwhile
      server.store.getJSONObject("networks").getJSONObject("2002")
          .getJSONArray("savedFilters").remove(0);
    }
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitForToast("Unknown saved filter: 41");
    // With that network's only filter gone, the next tap gets an empty list and a toast instead of
    // a picker.
    tapFabItem(activity, "Saved filter");
    waitForToast("No saved filters found.");
    // Taking the network from the user makes the list request itself fail.
    synchronized (server.store) { // and bob loses the network
      server.store.getJSONObject("users").getJSONObject("bob@example.com")
          .put("networks", new JSONArray());
    }
    tapFabItem(activity, "Saved filter");
    waitForToast("Could not load saved filters.");
    // None of the three failures changed the shown cards or left the refresh spinner running.
    assertEquals(ImmutableList.of("Network snapshot", "Top countries by clicks", "Ready creatives"),
        titles(activity));
    assertFalse(activity.swipeRefreshLayout.isRefreshing());
  }

  @Test public void deleteButtonRemovesTheCardHereAndOnTheServer() throws Exception {
    MainActivity activity = launchAs("bob@example.com");
    tap(cardView(activity, "Top countries by clicks"), "Delete");
    waitFor(() -> !titles(activity).contains("Top countries by clicks"));
    assertEquals(ImmutableList.of("Network snapshot", "Ready creatives"), titles(activity));
    assertEquals(2, cards("2002").length());
    // The server keeps the other two cards in order, so the last one moves to index 1.
    assertEquals(9, cards("2002").getJSONObject(1).getLong("cardId"));
  }

  @Test public void deletingACardTheServerNoLongerHasSaysSoAndKeepsIt() throws Exception {
    MainActivity activity = launchAs("bob@example.com");
    synchronized (server.store) { // deleted on another device
      // The card is removed on the server only, so the app still shows it and deleting it fails.
      cards("2002").remove(2);
    }
    tap(cardView(activity, "Ready creatives"), "Delete");
    waitForToast("Could not delete the card.");
    assertEquals(ImmutableList.of("Network snapshot", "Top countries by clicks", "Ready creatives"),
        titles(activity));
  }

  @Test public void cardActionsOpenTheirPagesAndAreCounted() {
    MainActivity activity = launchAs("alice@example.com");
    // Each primary action starts an activity whose intent data is the page link, and tap returns
    // that intent.
    assertEquals("https://www.google.com/dfp/1001#reports/report/rid=101",
        tap(cardView(activity, "Network snapshot"), "Open report").getDataString());
    assertEquals("https://www.google.com/dfp/1001#reports/report/rid=102",
        tap(cardView(activity, "Top advertisers"), "Open report").getDataString());
    assertEquals("https://video.example.com/watch?v=getting-started",
        tap(cardView(activity, "Getting started"), "Play tutorial").getDataString());
    assertEquals("https://www.google.com/dfp/1001#reports/query/qid=52",
        tap(cardView(activity, "Favourite queries"), "Revenue by country").getDataString());
    // The saved-filter action starts SavedFilterEntityActivity with the user, the network and the
    // card itself as JSON in extras.
    Intent details = tap(cardView(activity, "Delivering line items"), "See all results");
    assertEquals(SavedFilterEntityActivity.class.getName(), details.getComponent().getClassName());
    assertEquals("alice@example.com", details.getStringExtra("USER_EMAIL"));
    assertEquals("1001", details.getStringExtra("NETWORK_CODE"));
    DashboardCard card = SavedFilterEntityActivity.cardConverter.convert(
        details.getStringExtra("SAVED_FILTER_CARD_JSON"));
    assertEquals(3L, (long) card.cardId);
    List<String> labels = new ArrayList<>();
    // Five actions were tapped but only four hits are expected, because the favourite-queries link
    // records none.
    for (Map<String, String> hit : adapter(activity).tracker.hits) {
      labels.add(hit.get("action") + " " + hit.get("label"));
    }
    assertEquals(ImmutableList.of("Card primary action NETWORK_SNAPSHOT",
        "Card primary action LEADERBOARD", "Card primary action TUTORIAL",
        "Card primary action SAVED_FILTER"), labels);
  }

  @Test public void icsItemOnlyWithUseIcsAndItsInputsMakeTheUserOfTheNextLoad()
      throws Exception {
    // alice is on the device too: the load's credential is the ICS user's account.
    MainActivity activity = launchAs("bob@example.com", "alice@example.com");
    assertFalse(icsItem(activity).isVisible()); // the shipped config has use_ics=false
    // The ICS item stays hidden until useIcs is set, so a new activity is launched to see it.
    setConfiguration("useIcs", true);
    MainActivity withIcs = launch().get();
    waitFor(() -> loaded(withIcs));
    assertTrue(icsItem(withIcs).isVisible());
    toolbar(withIcs).getMenu().performIdentifierAction(R.id.ics_settings, 0);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) dialog.findViewById(R.id.m)).setText("1001");
    ((EditText) dialog.findViewById(R.id.n)).setText("alice@example.com");
    // The dialog is filled with a network code and the second device account's email. The next
    // load is then made for that user, whose six cards replace the current ones.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Waiting for a card only the new user has, and for the load to finish, shows the old cards
    // are gone.
    waitFor(() -> titles(withIcs).contains("Getting started") && loaded(withIcs));
    List<String> alices = ImmutableList.of("Network snapshot", "Top advertisers",
        "Delivering line items", "Favourite queries", "Getting started", "Yesterday's snapshot");
    assertEquals(alices, titles(withIcs));
  }

  /** Adds the device accounts, signs in as the first and waits for its first network's cards. */
  public static MainActivity launchAs(String... emails) {
    // Every email is added before launch, because the activity reads the device accounts when it
    // starts.
    for (String email : emails) {
      addAccount(email);
    }
    MainActivity activity = launch().get();
    // Emails with this prefix get the network dialog here and the positive button takes its
    // choice. Other emails load straight away.
    if (emails[0].startsWith("alice")) { // two networks: the dialog offers the first
      waitForAlertDialog("Choose a network").getButton(DialogInterface.BUTTON_POSITIVE)
          .performClick();
    }
    waitFor(() -> loaded(activity));
    return activity;
  }

  /** Taps the view showing text under root; returns the activity it started, if any. */
  public static Intent tap(View root, String text) {
    View view = withText(root, text);
    assertTrue("No " + text, view != null);
    view.performClick();
    // getNextStartedActivity gives null when the click started nothing. root's context must be the
    // Activity, or the cast fails.
    return shadowOf((Activity) root.getContext()).getNextStartedActivity();
  }

  /** The shown card with that title. */
  public static View cardView(MainActivity activity, String title) {
    RecyclerView cards = (RecyclerView) activity.findViewById(R.id.cards_view);
    // Only attached children are searched, so a card that is not laid out is not found.
    for (int i = 0; i < cards.getChildCount(); i++) {
      TextView titleView = (TextView) cards.getChildAt(i).findViewById(R.id.card_title);
      if (titleView != null && titleView.getText().toString().equals(title)) {
        return cards.getChildAt(i);
      }
    }
    throw new AssertionError("No card " + title + " in " + titles(activity));
  }

  /** The load has finished and its cards, if any, are shown. */
  static boolean loaded(MainActivity activity) {
    LoadingState state = activity.loadingStateView.state;
    // A finished state counts only once titles are shown, while the no-data state counts as it is.
    // A running refresh spinner means not loaded either way.
    return !activity.swipeRefreshLayout.isRefreshing()
        && (state == LoadingState.LOADING_FINISHED_AND_NO_DATA
            || state == LoadingState.LOADING_FINISHED && !titles(activity).isEmpty());
  }

  /** The titles of the shown cards, in adapter order. */
  static List<String> titles(MainActivity activity) {
    RecyclerView cards = (RecyclerView) activity.findViewById(R.id.cards_view);
    List<String> titles = new ArrayList<>();
    // The adapter may be null before the first load. Positions with no bound holder or no title
    // view are skipped, so the list can be shorter than the item count.
    for (int i = 0; cards.getAdapter() != null && i < cards.getAdapter().getItemCount(); i++) {
      RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(i);
      View title = holder == null ? null : holder.itemView.findViewById(R.id.card_title);
      if (title != null) {
        titles.add(((TextView) title).getText().toString());
      }
    }
    return titles;
  }

  private static Toolbar toolbar(MainActivity activity) {
    return (Toolbar) activity.findViewById(R.id.toolbar);
  }

  private static MenuItem icsItem(MainActivity activity) {
    return toolbar(activity).getMenu().findItem(R.id.ics_settings);
  }

  private static CardsAdapter adapter(MainActivity activity) {
    return (CardsAdapter) ((RecyclerView) activity.findViewById(R.id.cards_view)).getAdapter();
  }

  private static View withText(View view, String text) {
    // The search is depth-first, the first exact full-text match wins, and null means no match.
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = withText(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** Opens the FAB menu with its button and taps the item with that label. */
  private static void tapFabItem(MainActivity activity, String label) {
    View menu = activity.findViewById(R.id.fab_menu);
    // The FAB button opens the menu, and the tappable row is the parent of the label's TextView.
    // The row must be clickable before the tap and no longer clickable after it.
    menu.findViewById(R.id.G).performClick();
    View item = (View) withText(menu, label).getParent();
    assertTrue(item.isClickable());
    item.performClick();
    assertFalse(item.isClickable());
  }

  private static void select(Spinner spinner, String label) {
    // Items are compared with equals. With no match the selection stays as it was, and with
    // duplicates the last match wins.
    for (int i = 0; i < spinner.getCount(); i++) {
      if (spinner.getItemAtPosition(i).equals(label)) {
        spinner.setSelection(i);
      }
    }
  }

  /** The shown dialog with that title, other than a progress dialog. */
  private static AlertDialog waitForAlertDialog(String title) {
    waitFor(() -> {
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      // ProgressDialog is itself an AlertDialog, so it is excluded here. A null title becomes
      // "null" through String.valueOf rather than throwing.
      return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog)
          && title.equals(String.valueOf(shadowOf(dialog).getTitle()));
    });
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private static void waitForToast(String text) {
    // Only the latest toast is compared, so a toast repeating the previous one's text would pass
    // at once.
    waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
  }

  private JSONArray cards(String network) throws Exception {
    // This is the live store the server answers from, so the app's next request sees edits made
    // here, and the app's changes show up here.
    return server.store.getJSONObject("networks").getJSONObject(network).getJSONArray("cards");
  }
}
