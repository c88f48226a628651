/*
 * Robolectric tests of the main activity's navigation drawer, run against a local API server that
 * is started before each test and stopped after it. The account switcher lists the device accounts
 * followed by two fixed rows, which start the add-account and sync-settings screens. Picking
 * another account takes the user through choosing a network, and that choice survives a relaunch.
 * The settings row starts the network picker until a network is chosen, then goes straight to
 * settings. The help row opens a web page until a help activity resolves, after which it offers
 * licence and privacy items.
 */
package com.google.android.apps.drx.android.navigation;

import static com.google.android.apps.drx.android.TestSupport.waitForState;
import static com.google.android.apps.drx.android.TestSupport.shows;
import static com.google.android.apps.drx.android.TestSupport.chooseFirstNetwork;
import static com.google.android.apps.drx.android.TestSupport.addAccount;
import static com.google.android.apps.drx.android.TestSupport.context;
import static com.google.android.apps.drx.android.TestSupport.launch;
import static com.google.android.apps.drx.android.TestSupport.texts;
import static com.google.android.apps.drx.android.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.apps.drx.android.R;
import com.google.android.apps.drx.android.TestSupport;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView.LoadingState;
import com.google.android.apps.drx.android.mainactivity.MainActivity;
import com.google.android.apps.drx.android.networkpickerproxyactivity.NetworkPickerProxyActivity;
import com.google.android.apps.drx.android.settingsactivity.SettingsActivity;
import com.google.android.apps.drx.apiserver.ApiServer;
import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.people.accountswitcherview.AccountSwitcherView;
import com.google.common.io.ByteStreams;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DrxNavigationDrawerTest {
  private ApiServer server;

  @Before public void startServer() throws Exception {
    server = TestSupport.startServer();
  }

  @After public void stopServer() {
    server.stop();
  }

  /**
   * Accounts are added in this order, and the first one added is expected to be the selected
   * account on launch.
   */
  @Test public void accountSwitcherListsTheAccountsAndSwitchesUser() {
    addAccount("bob@example.com");
    addAccount("alice@example.com");
    ActivityController<MainActivity> controller = launch();
    Activity activity = controller.get();
    // Waiting for loading to finish before opening the drawer means the switcher already holds the
    // accounts when it is read.
    waitForState(activity, LoadingState.LOADING_FINISHED);
    AccountSwitcherView switcher = openDrawer(activity);
    assertEquals("bob@example.com", switcher.selectedAccount.getAccountName());
    assertEquals(Arrays.asList("bob@example.com", "alice@example.com", "Add account",
        "Manage accounts"), texts(switcher.accountsList));

    // Position 2 is the "Add account" row, just after the two accounts; its intent limits the new
    // account to the "com.google" type.
    click(switcher.accountsList, 2);
    Intent add = shadowOf(activity).getNextStartedActivity();
    assertEquals("android.settings.ADD_ACCOUNT_SETTINGS", add.getAction());
    assertArrayEquals(new String[] {"com.google"}, add.getStringArrayExtra("account_types"));
    click(switcher.accountsList, 3);
    assertEquals("android.settings.SYNC_SETTINGS",
        shadowOf(activity).getNextStartedActivity().getAction());

    // Position 1 is the second account; switching to it requires a network to be chosen before the
    // dashboard's "Top advertisers" text can appear.
    click(switcher.accountsList, 1);
    chooseFirstNetwork();
    waitFor(shows(activity, "Top advertisers"));

    // The next start keeps the account switched to.
    controller.pause().stop().destroy();
    // A fresh launch after the first activity is destroyed must still select the second account,
    // so the switch has to be stored somewhere other than that activity.
    activity = launch().get();
    waitFor(shows(activity, "Top advertisers"));
    assertEquals("alice@example.com", openDrawer(activity).selectedAccount.getAccountName());
  }

  @Test public void settingsEntryGoesThroughTheNetworkPickerUntilANetworkIsChosen() {
    addAccount("alice@example.com");
    Activity activity = launch().get();
    ListView drawer = (ListView) activity.findViewById(R$id.settingsMenuItem);
    // Waits until some alert dialog has been shown before the drawer rows are read.
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    assertEquals(context().getString(R$string.settingsLabel),
        drawer.getItemAtPosition(0).toString());

    // Row 0 is settings; with no network chosen yet, it starts NetworkPickerProxyActivity and
    // passes the account and the target name "SETTINGS" along.
    click(drawer, 0);
    Intent picker = shadowOf(activity).getNextStartedActivity();
    assertEquals(NetworkPickerProxyActivity.class.getName(), picker.getComponent().getClassName());
    assertEquals("alice@example.com", picker.getStringExtra("USER_EMAIL"));
    assertEquals("SETTINGS", picker.getStringExtra("TOP_LEVEL_ACTIVITY_NAVIGATION_NAME"));

    // Once a network is chosen, the same row goes directly to SettingsActivity, and the extras
    // carry the chosen code "1001".
    chooseFirstNetwork();
    click(drawer, 0);
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    assertEquals("alice@example.com", settings.getStringExtra("USER_EMAIL"));
    assertEquals("1001", settings.getStringExtra("NETWORK_CODE"));
  }

  @Test public void helpOffersTheLicencesAndPrivacyOrFallsBackToTheHelpPage() throws Exception {
    addAccount("bob@example.com");
    Activity activity = launch().get();
    ListView drawer = (ListView) activity.findViewById(R$id.settingsMenuItem);
    assertEquals(context().getString(R$string.helpLabel), drawer.getItemAtPosition(1).toString());

    // Row 1 is help; while nothing resolves the help action, the click falls back to an
    // ACTION_VIEW intent for a fixed help page.
    click(drawer, 1);
    Intent fallback = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, fallback.getAction());
    assertEquals(Uri.parse("https://support.google.com/dfp_sb/answer/6243995"), fallback.getData());

    // Registers an activity in the gms package for the help action, so the package manager now
    // resolves it and the next click sends a GoogleHelp parcel instead of the fallback.
    ResolveInfo helpScreen = new ResolveInfo();
    helpScreen.activityInfo = new ActivityInfo();
    helpScreen.activityInfo.packageName = "com.google.android.gms";
    helpScreen.activityInfo.name = "HelpActivity";
    Intent helpAction = new Intent("com.google.android.gms.googlehelp.HELP")
        .setPackage("com.google.android.gms");
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(helpAction, helpScreen);
    click(drawer, 1);
    GoogleHelp help = shadowOf(activity).getNextStartedActivity()
        .getParcelableExtra("EXTRA_GOOGLE_HELP");
    // Exactly two items, licences first and privacy second; the intent of item 0 is used below to
    // open the licences screen.
    assertEquals(2, help.menuItems.size());
    assertEquals(context().getString(R$string.licensesLabel), help.menuItems.get(0).label);
    assertEquals(context().getString(R$string.privacyLabel), help.menuItems.get(1).label);

    // The licences item opens the bundled page, which names the libraries.
    Activity licences = Robolectric.buildActivity(OpenSourceLicensesActivity.class,
        help.menuItems.get(0).intent).setup().get();
    assertEquals("file:///android_asset/licenses.html",
        shadowOf(webView(licences)).getLastLoadedUrl());
    String html = new String(ByteStreams.toByteArray(context().getAssets().open("licenses.html")),
        StandardCharsets.UTF_8);
    assertTrue(html.contains("Guava") && html.contains("Dagger") && html.contains("Joda-Time"));
  }

  /**
   * Opens the drawer on the switcher with no animation, then idles the main looper so that any
   * work the opening posted has run before the caller reads the switcher.
   */
  private static AccountSwitcherView openDrawer(Activity activity) {
    AccountSwitcherView switcher =
        (AccountSwitcherView) activity.findViewById(R.id.account_switcher);
    ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(switcher, false);
    shadowOf(Looper.getMainLooper()).idle();
    return switcher;
  }

  private static WebView webView(Activity activity) {
    // Expects the WebView to be the first child of the content root; any other layout fails with a
    // ClassCastException.
    return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  private static void click(ListView list, int position) {
    // Calls performItemClick with a null view, which runs the list's item-click listener with the
    // adapter's id for that position, so no row view needs to be laid out or touched.
    list.performItemClick(null, position, list.getItemIdAtPosition(position));
  }
}
