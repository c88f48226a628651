/*
 * Tests the settings screen, opened for a user with network 2002 the way the drawer opens it. Its
 * preference list names five card types below a first row. Switching one type off stores false in
 * that user's preferences, and the dashboard then leaves that card type out. The screen finishes
 * on resume once the account has been removed from the device. Only the first test starts the
 * server, which is why @After checks the field for null.
 */
package com.google.android.apps.drx.android.settingsactivity;

import static com.google.android.apps.drx.android.TestSupport.addAccount;
import static com.google.android.apps.drx.android.TestSupport.context;
import static com.google.android.apps.drx.android.TestSupport.launch;
import static com.google.android.apps.drx.android.TestSupport.texts;
import static com.google.android.apps.drx.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import com.google.android.apps.drx.android.TestSupport;
import com.google.android.apps.drx.android.common.SharedPreferencesUtil;
import com.google.android.apps.drx.android.mainactivity.MainActivity;
import com.google.android.apps.drx.android.navigation.TopLevelActivityNavigation;
import com.google.android.apps.drx.android.navigation.impl.ActivityStarterImpl;
import com.google.android.apps.drx.android.user.DrxUser;
import com.google.android.apps.drx.apiserver.ApiServer;
import com.google.common.base.Supplier;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
  /**
   * The user that both tests open settings for: the account email and network code "2002".
   */
  private static final DrxUser BOB = new DrxUser("bob@example.com", "2002");
  private ApiServer server;

  @After public void stopServer() {
    if (server != null) {
      server.stop();
    }
  }

  @Test public void switchingACardTypeOffHidesItOnTheDashboard() throws Exception {
    addAccount(BOB.userEmail);
    SettingsActivity settings = start().get();
    ListView list = ((PreferenceFragment) settings.getFragmentManager()
        .findFragmentById(R$id.fragmentContainer)).getListView();
    // The first row is skipped; the card types follow in dashboard order.
    List<String> shown = texts(list);
    assertEquals(Arrays.asList("Network snapshots", "Leaderboards", "Saved filters",
        "Favorite queries", "Tutorials"), shown.subList(1, shown.size()));

    // Position 2 is "Leaderboards", after the first row and "Network snapshots"; the tap must
    // store false under the key, which reads true while unset.
    list.performItemClick(null, 2, list.getItemIdAtPosition(2));
    assertFalse(SharedPreferencesUtil.getUserPreferences(context(), BOB)
        .getBoolean("SHOW_LEADERBOARD_CARDS_PREFERENCE", true));

    // The server is started only after the preference is written, because the settings screen
    // itself needs no server here.
    server = TestSupport.startServer();
    final MainActivity dashboard = launch().get();
    // "Ready creatives" shows that the dashboard has loaded its cards; only then does the missing
    // leaderboard text mean that the card type is hidden.
    waitFor(new Supplier<Boolean>() {
      @Override public Boolean get() {
        return texts(dashboard.getWindow().getDecorView()).contains("Ready creatives");
      }
    });
    assertFalse(texts(dashboard.getWindow().getDecorView()).contains("Top countries by clicks"));
  }

  @Test public void finishesWhenTheAccountIsGone() {
    addAccount(BOB.userEmail);
    ActivityController<SettingsActivity> controller = start();
    assertFalse(controller.get().isFinishing());

    // After the account is removed, a pause and a resume are needed because the screen's account
    // check runs on resume.
    AccountManager.get(context()).removeAccountExplicitly(new Account(BOB.userEmail, "com.google"));
    controller.pause().resume();
    assertTrue(controller.get().isFinishing());
  }

  /** Opens the settings as the drawer does, through ActivityStarterImpl. */
  private static ActivityController<SettingsActivity> start() {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // The ActivityController is returned rather than the activity, so a test can drive the
    // lifecycle itself.
    new ActivityStarterImpl().startForUser(host, TopLevelActivityNavigation.SETTINGS, BOB);
    Intent intent = shadowOf(host).getNextStartedActivity();
    return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
  }
}
