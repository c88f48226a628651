package com.google.android.apps.drx.android.savedfilterentityactivity;

import static com.google.android.apps.drx.android.TestSupport.texts;
import static com.google.android.apps.drx.android.TestSupport.waitFor;
import static com.google.android.apps.drx.android.mainactivity.CardActionsTest.cardView;
import static com.google.android.apps.drx.android.mainactivity.CardActionsTest.launchAs;
import static com.google.android.apps.drx.android.mainactivity.CardActionsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.apps.drx.android.TestSupport;
import com.google.android.apps.drx.apiserver.ApiServer;
import com.google.common.collect.ImmutableList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp") // every card of the dashboard is laid out
public class SavedFilterEntityActivityTest {
  private ApiServer server;

  @Before public void startServer() throws Exception {
    server = TestSupport.startServer();
  }

  @After public void stopServer() {
    server.stop();
  }

  @Test public void showsTheCardsEntitiesThenLoadsPagesOnScrollUpToTheTotal() {
    // Opened as the user does: the saved-filter card's footer on the dashboard.
    Intent intent = tap(cardView(launchAs("alice@example.com"), "Delivering line items"),
        "See all results");
    RuntimeEnvironment.setQualifiers("h470dp"); // a phone's height, so the table scrolls
    SavedFilterEntityActivity activity =
        Robolectric.buildActivity(SavedFilterEntityActivity.class, intent).setup().get();

    assertEquals("Delivering line items", activity.getSupportActionBar().getTitle().toString());
    assertEquals(ImmutableList.of("Line item", "Status", "Advertiser", "Impressions"),
        texts(activity.entityTable.getChildAt(0)));
    assertEquals(11, activity.entityTable.getChildCount());
    assertEquals("Sample line item 10", texts(activity.entityTable.getChildAt(10)).get(0));

    scrollToBottom(activity);
    waitFor(() -> activity.entityTable.getChildCount() == 21
        && !activity.refreshLayout.isRefreshing());
    scrollTo(activity, 0); // far from the end: no load
    assertFalse(activity.refreshLayout.isRefreshing());
    scrollToBottom(activity);
    waitFor(() -> activity.entityTable.getChildCount() == 26
        && !activity.refreshLayout.isRefreshing());
    scrollToBottom(activity); // all 25 are there
    assertFalse(activity.refreshLayout.isRefreshing());
    assertEquals("Sample line item 25", texts(activity.entityTable.getChildAt(25)).get(0));

    activity.entityTable.getChildAt(25).performClick();
    assertEquals("https://ads.example.com/lineitem/3125",
        shadowOf(activity).getNextStartedActivity().getDataString());
  }

  private static void scrollToBottom(SavedFilterEntityActivity activity) {
    scrollTo(activity, activity.entityTable.getHeight());
  }

  /** Scrolls as a user does; the next frame on a device tells the scroll listeners. */
  private static void scrollTo(SavedFilterEntityActivity activity, int y) {
    shadowOf(Looper.getMainLooper()).idle();
    activity.scrollView.scrollTo(0, y);
    ReflectionHelpers.callInstanceMethod(
        activity.scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
  }
}
