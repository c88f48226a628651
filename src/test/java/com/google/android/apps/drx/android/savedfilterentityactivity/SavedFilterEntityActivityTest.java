/*
 * Tests the paging of the saved-filter entity table, which is opened from the "See all results"
 * footer of a dashboard card. The table starts with a header row and ten entity rows. Scrolling to
 * the bottom loads another page, and loading stops once the total of 25 rows is shown. A pull-down
 * reloads the first page, and a page that failed because the server was down is requested again on
 * the next scroll. The helpers below drive scrolls, touches and frames as a device would, because
 * Robolectric would otherwise leave the listeners and the spinner unchanged.
 */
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.drx.android.TestSupport;
import com.google.android.apps.drx.apiserver.ApiServer;
import com.google.common.collect.ImmutableList;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;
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
    SavedFilterEntityActivity activity = open();
    assertEquals("Delivering line items", activity.getSupportActionBar().getTitle().toString());
    assertEquals(ImmutableList.of("Line item", "Status", "Advertiser", "Impressions"),
        texts(activity.entityTable.getChildAt(0)));
    // 11 children are the header plus the ten rows of the first page; 21 and 26 below mean 20 and
    // all 25 rows loaded.
    assertEquals(11, activity.entityTable.getChildCount());
    assertEquals("Sample line item 10", texts(activity.entityTable.getChildAt(10)).get(0));

    scrollToBottom(activity);
    // The wait checks that the spinner has stopped as well as the row count, so the next scroll is
    // not made while a load is still running.
    waitFor(() -> activity.entityTable.getChildCount() == 21
        && !activity.refreshLayout.isRefreshing());
    scrollTo(activity, 0); // far from the end: no load
    assertFalse(activity.refreshLayout.isRefreshing());
    scrollToBottom(activity);
    waitFor(() -> activity.entityTable.getChildCount() == 26
        && !activity.refreshLayout.isRefreshing());
    // With 25 of the 25 rows shown, reaching the bottom again must not start another load.
    scrollToBottom(activity); // all 25 are there
    assertFalse(activity.refreshLayout.isRefreshing());
    assertEquals("Sample line item 25", texts(activity.entityTable.getChildAt(25)).get(0));

    // Clicking a row opens that entity's link as the data of the started intent.
    activity.entityTable.getChildAt(25).performClick();
    assertEquals("https://ads.example.com/lineitem/3125",
        shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test public void aPullLoadsTheFirstPageAndAFailedPageIsAskedForAgain() throws Exception {
    SavedFilterEntityActivity activity = open();
    pullDown(activity);
    waitFor(() -> activity.entityTable.getChildCount() == 21
        && !activity.refreshLayout.isRefreshing());

    // The @After method stops whichever server the field holds, including the one assigned after
    // the restart below.
    server.stop(); // the network is down for the next page
    scrollToBottom(activity);
    waitFor(() -> !activity.refreshLayout.isRefreshing());
    server = TestSupport.startServer();
    // After the failure the same page is asked for again, so row 21 is "Sample line item 21" with
    // no gap and no repeat.
    scrollToBottom(activity);
    waitFor(() -> activity.entityTable.getChildCount() == 26
        && !activity.refreshLayout.isRefreshing());
    assertEquals("Sample line item 21", texts(activity.entityTable.getChildAt(21)).get(0));
  }

  /** Opened as the user does: the saved-filter card's footer on the dashboard. */
  private static SavedFilterEntityActivity open() {
    // The dashboard is built under the class's tall qualifier so the card is laid out, and the
    // qualifier is then switched to h470dp so the entity table is taller than its scroll view and
    // can scroll.
    Intent intent = tap(cardView(launchAs("alice@example.com"), "Delivering line items"),
        "See all results");
    RuntimeEnvironment.setQualifiers("h470dp"); // a phone's height, so the table scrolls
    return Robolectric.buildActivity(SavedFilterEntityActivity.class, intent).setup().get();
  }

  /** Pulls the table down as a user does; frames are drawn as on a device, ending the spinner. */
  private static void pullDown(SavedFilterEntityActivity activity) {
    // Real view animations are enabled only for this gesture and turned off in finally, so other
    // tests keep the default.
    ShadowView.setUseRealViewAnimations(true);
    try {
      long time = SystemClock.uptimeMillis();
      // Each pair is a touch action and its y position, with x fixed at 100; the gesture drags
      // 1450 pixels down from 50 before lifting.
      for (int[] event : new int[][] {{MotionEvent.ACTION_DOWN, 50},
          {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 1500},
          {MotionEvent.ACTION_UP, 1500}}) {
        activity.refreshLayout.dispatchTouchEvent(
            MotionEvent.obtain(time, time, event[0], 100, event[1], 0));
      }
      // Draws 20 frames of 50 ms each, one second of simulated time. Before each draw,
      // mDrawingTime is set to the current uptime so animations timed by drawing time move
      // forward. The 1x1 bitmap exists only to give draw a canvas.
      View decor = activity.getWindow().getDecorView();
      Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
      for (int frame = 0; frame < 20; frame++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"),
            "mDrawingTime", SystemClock.uptimeMillis());
        decor.draw(canvas);
      }
    } finally {
      ShadowView.setUseRealViewAnimations(false);
    }
  }

  private static void scrollToBottom(SavedFilterEntityActivity activity) {
    // ScrollView clamps scrollTo to its range, so scrolling to the table's full height always
    // lands at the bottom.
    scrollTo(activity, activity.entityTable.getHeight());
  }

  /** Scrolls as a user does; the next frame on a device tells the scroll listeners. */
  private static void scrollTo(SavedFilterEntityActivity activity, int y) {
    // Idling first lets pending layout finish so the heights are current; calling the dispatch
    // method by reflection then runs the scroll listeners immediately.
    shadowOf(Looper.getMainLooper()).idle();
    activity.scrollView.scrollTo(0, y);
    ReflectionHelpers.callInstanceMethod(
        activity.scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
  }
}
