/*
 * Tests the dashboard screen against the seeded API server. It covers how each card type renders,
 * hiding tutorials by preference, the not-ready footer, cached cards shown during a load, the
 * error, retry and empty states, pull and menu refreshes, and fallbacks when fetches fail. Each
 * test edits server.store under its lock, starts a load through the UI, then waits in awaitCards
 * for a finished state with the spinner stopped. Cards are compared as the ordered visible texts
 * of each RecyclerView child, and the one-column tall screen keeps those in adapter order and all
 * laid out.
 */
package com.google.android.apps.drx.android.mainactivity;

import static com.google.android.apps.drx.android.TestSupport.chooseFirstNetwork;
import static com.google.android.apps.drx.android.TestSupport.addAccount;
import static com.google.android.apps.drx.android.TestSupport.context;
import static com.google.android.apps.drx.android.TestSupport.launch;
import static com.google.android.apps.drx.android.TestSupport.texts;
import static com.google.android.apps.drx.android.TestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.drx.android.TestSupport;
import com.google.android.apps.drx.android.common.Cards;
import com.google.android.apps.drx.android.common.SharedPreferencesUtil;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView.LoadingState;
import com.google.android.apps.drx.android.user.DrxUser;
import com.google.android.apps.drx.apiserver.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.CardType;

/** The dashboard and its refreshes, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp") // One column, tall enough to lay out every card.
public class MainActivityTest {
  private ApiServer server;

  @Before public void startServer() throws Exception {
    server = TestSupport.startServer();
  }

  @After public void stopServer() {
    server.stop();
  }

  @Test public void dashboardShowsTheChosenNetworksCardsByType() throws Exception {
    synchronized (server.store) {
      // A card of a type the app does not know is added, and the six cards asserted below show it
      // is skipped.
      cards("1001").put(new JSONObject("{cardId: 90, cardType: 'MYSTERY', title: 'Mystery'}"));
    }
    addAccount("alice@example.com");
    ActivityController<MainActivity> controller = launch();
    MainActivity activity = controller.get();
    // This account has two networks, so the network dialog must be answered before any cards load.
    chooseFirstNetwork();
    awaitCards(activity);

    List<List<String>> cards = cardTexts(activity); // Without the card of an unknown type.
    assertEquals(6, cards.size());
    // Each card's texts come in layout order: the title, the Delete button, the body, then the
    // footer.
    assertEquals(asList("Network snapshot", "Delete", "Last 7 days", "Impressions", "135,000",
        "Clicks", "630", "CTR", "0.47%", "eCPM", "$3.55", "Open report"), cards.get(0));
    assertEquals(asList("Top advertisers", "Delete", "Last 7 days", "Advertiser", "Impressions",
        "Fake Advertiser F", "34,000", "Fake Advertiser B", "29,000", "Fake Advertiser E",
        "25,000", "Fake Advertiser A", "20,000", "Fake Advertiser C", "17,000", "Open report"),
        cards.get(1));
    // The saved filter's table: its column titles, then its first five entities.
    assertEquals(asList("Delivering line items", "Delete", "Line item", "Status", "Advertiser",
        "Impressions", "Sample line item 01"), cards.get(2).subList(0, 7));
    // Table rows start at index 6 and take four texts each. So the fifth row spans 22 to 25 and
    // the footer link sits at 26.
    assertEquals(asList("Sample line item 05", "Delivering", "Fake Advertiser E", "1,548",
        "See all results"), cards.get(2).subList(22, 27));
    assertEquals(asList("Favourite queries", "Delete", "Weekly delivery", "Revenue by country",
        "Top ad units"), cards.get(3));
    assertEquals(asList("Getting started", "Delete",
        "Watch a short video about the dashboard and its cards.", "Play tutorial"), cards.get(4));
    assertEquals(asList("Yesterday's snapshot", "Delete", "This card is not ready yet.",
        "Refresh"), cards.get(5));

    // Tutorials switched off in the user's settings are hidden on return to the dashboard.
    SharedPreferencesUtil.getUserPreferences(context(), new DrxUser("alice@example.com", "1001"))
        .edit().putBoolean(Cards.getPreferenceKey(CardType.TUTORIAL), false).commit();
    // Pausing and resuming is what makes the dashboard apply the changed preference, after which
    // five cards remain.
    controller.pause().resume();
    waitFor(() -> cardTexts(activity).size() == 5);
    assertEquals("Yesterday's snapshot", cardTexts(activity).get(4).get(0));

    // The not-ready card's footer refreshes the cards.
    synchronized (server.store) {
      // The sixth card is marked ready on the server. With the tutorial hidden it is now the fifth
      // child, at index 4.
      cards("1001").getJSONObject(5).put("ready", true);
    }
    cardView(activity, 4).findViewById(R.id.card_footer_text).performClick();
    awaitCards(activity);
    assertEquals(asList("Yesterday's snapshot", "Delete", "Last 7 days", "Impressions"),
        cardTexts(activity).get(4).subList(0, 4));
  }

  @Test public void cachedCardsShowWithTheirTimeWhileTheServerAnswers() throws Exception {
    addAccount("alice@example.com");
    MainActivity activity = launch().get();
    chooseFirstNetwork();
    awaitCards(activity);
    synchronized (server.store) {
      cards("1001").getJSONObject(0).put("title", "Renamed snapshot");
    }
    // ShadowAlertDialog keeps reporting the last dialog after dismissal.
    ShadowAlertDialog.reset(); // So that chooseFirstNetwork waits for the new dialog.
    shadowOf(activity).clickMenuItem(R.id.action_change_network);
    // Holding the store keeps the server from answering until the cached cards are shown.
    synchronized (server.store) {
      chooseFirstNetwork();
      // The cached cards finish the load state while the spinner is still running. The first child
      // is then the last-updated header, which shifts every card down by one.
      waitFor(() -> activity.loadingStateView.state == LoadingState.LOADING_FINISHED);
      assertTrue(activity.swipeRefreshLayout.isRefreshing());
      assertEquals(asList("Last updated 0 minutes ago"), cardTexts(activity).get(0));
      assertEquals("Network snapshot", cardTexts(activity).get(1).get(0));
    }
    awaitCards(activity);
    // Once the server answers, the header is gone and the renamed card is first.
    assertEquals("Renamed snapshot", cardTexts(activity).get(0).get(0));
  }

  @Test public void cardsShowLoadingThenErrorWithRetryThenEmpty() throws Exception {
    synchronized (server.store) {
      network("2002").remove("cards"); // The dashboard answers 500.
    }
    addAccount("bob@example.com");
    MainActivity activity = launch().get();
    waitFor(() -> activity.loadingStateView.state == LoadingState.ERROR_LOADING);
    // This account has one network, so the load starts at launch with no dialog.
    assertEquals(asList("Could not load the data.", "Retry"), texts(activity.loadingStateView));

    synchronized (server.store) {
      network("2002").put("cards", new JSONArray());
    }
    activity.findViewById(R.id.retryLoadingData).performClick();
    // Tapping Retry shows the loading text at once, before the looper runs.
    assertEquals(asList("Loading…"), texts(activity.loadingStateView));
    waitFor(() -> activity.loadingStateView.state
        == LoadingState.LOADING_FINISHED_AND_NO_DATA);
    assertEquals(asList("Nothing to show yet."), texts(activity.loadingStateView));
  }

  @Test public void refreshByPullOrMenuShowsNewServerData() throws Exception {
    addAccount("bob@example.com");
    MainActivity activity = launch().get();
    awaitCards(activity);
    assertEquals("Network snapshot", cardTexts(activity).get(0).get(0));

    synchronized (server.store) {
      cards("2002").getJSONObject(0).put("title", "Pulled snapshot");
    }
    ((SwipeRefreshLayout.OnRefreshListener)
        ReflectionHelpers.getField(activity.swipeRefreshLayout, "mListener")).onRefresh();
    awaitCards(activity);
    assertEquals("Pulled snapshot", cardTexts(activity).get(0).get(0));

    synchronized (server.store) {
      cards("2002").getJSONObject(0).put("title", "Menu snapshot");
    }
    activity.findViewById(R.id.action_refresh).performClick();
    awaitCards(activity);
    assertEquals("Menu snapshot", cardTexts(activity).get(0).get(0));
  }

  @Test public void failedFetchesFallBackToCachedCardsOrNotReadyPlaceholders() throws Exception {
    addAccount("bob@example.com");
    MainActivity activity = launch().get();
    awaitCards(activity);
    JSONArray cards;
    synchronized (server.store) {
      // The removed array is kept so it can be put back later. Without it the refresh fails and
      // the cached cards show behind the last-updated header, so their titles sit at indices 1 to
      // 3.
      cards = (JSONArray) network("2002").remove("cards");
    }
    activity.onRefresh();
    awaitCards(activity);
    List<List<String>> cached = cardTexts(activity);
    assertEquals(asList("Last updated 0 minutes ago"), cached.get(0));
    assertEquals(asList("Network snapshot", "Top countries by clicks", "Ready creatives"),
        asList(cached.get(1).get(0), cached.get(2).get(0), cached.get(3).get(0)));

    // A card the server cannot answer is shown as not ready; the others as they are.
    synchronized (server.store) {
      network("2002").put("cards", cards);
      // Only this card's fetch fails, so the refresh still succeeds and that card shows as not
      // ready.
      cards.getJSONObject(2).put("savedFilterId", 99);
    }
    activity.onRefresh();
    awaitCards(activity);
    // No header this time, because the cards came from the server, so there are exactly three
    // children.
    assertEquals(3, cardTexts(activity).size());
    assertEquals("Top countries by clicks", cardTexts(activity).get(1).get(0));
    assertEquals(asList("Ready creatives", "Delete", "This card is not ready yet.", "Refresh"),
        cardTexts(activity).get(2));
  }

  private JSONObject network(String code) throws JSONException {
    return server.store.getJSONObject("networks").getJSONObject(code);
  }

  private JSONArray cards(String networkCode) throws JSONException {
    return network(networkCode).getJSONArray("cards");
  }

  private static void awaitCards(MainActivity activity) {
    // A finished state alone is not enough, since cached cards finish it while the spinner still
    // runs.
    waitFor(() -> activity.loadingStateView.state == LoadingState.LOADING_FINISHED
        && !activity.swipeRefreshLayout.isRefreshing());
  }

  private static View cardView(MainActivity activity, int position) {
    // getChildAt counts laid-out children. It matches the adapter position only because every card
    // is laid out from the top.
    return ((RecyclerView) activity.findViewById(R.id.cards_view)).getChildAt(position);
  }

  /** The texts of each shown card, in order. */
  private static List<List<String>> cardTexts(MainActivity activity) {
    List<List<String>> cards = new ArrayList<>();
    for (int i = 0; i < ((RecyclerView) activity.findViewById(R.id.cards_view)).getChildCount();
        i++) {
      cards.add(texts(cardView(activity, i)));
    }
    return cards;
  }
}
