/*
 * Robolectric tests that drive MainActivity through account and network choice against a live
 * loopback ApiServer, started fresh before each test and stopped after. Each test adds accounts,
 * launches the activity, waits for a loading state or a dialog, then answers dialogs or moves the
 * activity through its lifecycle. The shared server field can be swapped mid-test: serverDown
 * stops the server and holds its port, and a test may start a new server later. The controller
 * field is set only by launchAndWaitFor, so lifecycle calls on it always act on the activity that
 * helper launched.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

import static com.google.android.apps.drx.android.TestSupport.waitForState;
import static com.google.android.apps.drx.android.TestSupport.shows;
import static com.google.android.apps.drx.android.TestSupport.addAccount;
import static com.google.android.apps.drx.android.TestSupport.context;
import static com.google.android.apps.drx.android.TestSupport.launch;
import static com.google.android.apps.drx.android.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;

import com.google.android.apps.drx.android.R;
import com.google.android.apps.drx.android.TestSupport;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView.LoadingState;
import com.google.android.apps.drx.android.mainactivity.MainActivity;
import com.google.android.apps.drx.apiserver.ApiServer;
import com.google.android.gms.people.accountswitcherview.AccountSwitcherView;
import com.google.common.base.Supplier;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserAuthLifecycleTest {
  /**
   * Null while serverDown's socket holds the port; stopServer checks for that.
   */
  private ApiServer server;
  private ActivityController<MainActivity> controller;

  @Before public void startServer() throws Exception {
    server = TestSupport.startServer();
  }

  @After public void stopServer() {
    // failedLoadOffersRetry ends with the server stopped and nulled by serverDown, so an
    // unconditional stop here would throw a NullPointerException.
    if (server != null) {
      server.stop();
    }
  }

  @Test public void takesTheOnlyNetworkAndChangeNetworkOffersItAgain() {
    addAccount("bob@example.com");
    MainActivity activity = launch().get();
    waitFor(shows(activity, "Top countries by clicks"));
    // With one network the report appears without any dialog; a null latest dialog shows none was
    // shown.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
        .performIdentifierAction(R.id.action_change_network, 0);
    // The menu action still offers the choice, listing the same single network.
    assertArrayEquals(new String[] {"Shared Sample Network"}, items(chooseNetworkDialog()));
  }

  @Test public void severalNetworksAreChosenFromTheDialogAndRemembered() {
    addAccount("alice@example.com");
    // Waits only for LOADING, because with two networks loading pauses on the choose-network
    // dialog that chooseNetworkDialog then polls for.
    MainActivity activity = launchAndWaitFor(LoadingState.LOADING);
    AlertDialog dialog = chooseNetworkDialog();
    assertArrayEquals(new String[] {"Alice Test Network", "Shared Sample Network"}, items(dialog));
    // Item 0 is "Alice Test Network"; the positive button confirms it.
    shadowOf(dialog).clickOnItem(0);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(shows(activity, "Top advertisers"));

    // The next start takes the chosen network without asking.
    controller.pause().stop().destroy();
    waitFor(shows(launch().get(), "Top advertisers"));
    // ShadowAlertDialog was not reset, so the latest dialog is either the dismissed one from the
    // first activity or a new one; either way it must not be showing. It cannot be null because a
    // dialog was shown earlier in this test.
    assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
  }

  @Test public void noAccountOffersToAddOneAndAnAccountWithoutNetworksSaysSo() {
    // No account has been added, so loading can only end in ERROR_LOADING.
    Activity activity = launchAndWaitFor(LoadingState.ERROR_LOADING);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(context().getString(R.string.noUsersAlertDialogText),
        shadowOf(dialog).getMessage());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs what the click posted to the main looper, so the started intent is recorded before it
    // is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Settings.ACTION_ADD_ACCOUNT,
        shadowOf(activity).getNextStartedActivity().getAction());

    addAccount("nobody@example.com");
    // The retry goes to the same activity, which now sees the account added on the line above.
    retry(activity);
    // Compares by identity, which holds until a newer dialog replaces the no-users dialog.
    waitFor(new Supplier<Boolean>() {
      @Override public Boolean get() {
        return ShadowAlertDialog.getLatestAlertDialog() != dialog;
      }
    });
    assertEquals(context().getString(R.string.noNetworksTitle),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    // The activity stays in the error state rather than loading when no networks exist.
    assertEquals(LoadingState.ERROR_LOADING, loadingState(activity).state);
  }

  @Test public void anAccountRemovedWhileAwayIsReplacedOnReturn() {
    addAccount("bob@example.com");
    addAccount("alice@example.com");
    launchAndWaitFor(LoadingState.LOADING_FINISHED);
    // Removed while the activity is resumed, so the change is only seen on the restart below.
    AccountManager.get(context()).removeAccountExplicitly(
        new Account("bob@example.com", "com.google"));
    // Takes the restart path on the same activity instead of creating a new one, so that instance
    // must notice the missing account itself.
    controller.pause().stop().restart().start().resume();
    assertArrayEquals(new String[] {"Alice Test Network", "Shared Sample Network"},
        items(chooseNetworkDialog()));
    assertEquals("alice@example.com", ((AccountSwitcherView) controller.get()
        .findViewById(R.id.account_switcher)).selectedAccount.getAccountName());
  }

  @Test public void failedLoadOffersRetryAndLaterLaunchesUseTheCachedNetworks() throws Exception {
    addAccount("alice@example.com");
    // Holding the port before launch makes the first network load fail.
    ServerSocket down = serverDown();
    Activity activity = launchAndWaitFor(LoadingState.ERROR_LOADING);
    assertEquals(context().getString(R.string.networkLoadFailed),
        ShadowToast.getTextOfLatestToast());

    // Closing first frees TestSupport.PORT, which serverDown's socket holds.
    down.close();
    server = TestSupport.startServer();
    retry(activity);
    // Left unchosen, so the next launch asks again.
    chooseNetworkDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    controller.pause().stop().destroy();

    // The server refuses again, so the two networks expected below cannot come from a fresh load.
    down = serverDown();
    try {
      // Clears the dismissed dialog of the destroyed activity, so only a dialog from this launch
      // can match.
      ShadowAlertDialog.reset();
      launch();
      assertArrayEquals(new String[] {"Alice Test Network", "Shared Sample Network"},
          items(chooseNetworkDialog()));
    } finally {
      // Frees the port even when the assertion fails; server is already null, so stopServer skips
      // it.
      down.close();
    }
  }

  /** Stops the server and holds its port, refusing every request as a server that is down. */
  private ServerSocket serverDown() throws IOException {
    // The server must release the port before the socket can bind it.
    server.stop();
    server = null;
    // Binds the same port on loopback with a backlog of 50.
    final ServerSocket socket = new ServerSocket(TestSupport.PORT, 50,
        InetAddress.getLoopbackAddress());
    new Thread() {
      @Override public void run() {
        try {
          while (true) {
            // Each connection is closed without a reply, so a client fails with an I/O error
            // instead of waiting. The loop ends only when closing the socket makes accept throw.
            socket.accept().close();
          }
        } catch (IOException closed) {
          // The test is done with it.
        }
      }
    }.start();
    return socket;
  }

  private MainActivity launchAndWaitFor(LoadingState state) {
    // Kept in the field so tests can pause, stop, restart or destroy this activity later.
    controller = launch();
    waitForState(controller.get(), state);
    return controller.get();
  }

  private static void retry(Activity activity) {
    // The retry button's id comes from the loadingstate package's R, not the app's R.
    activity.findViewById(com.google.android.apps.drx.android.loadingstate.R.id.retryButton)
        .performClick();
  }

  private static LoadingStateView loadingState(Activity activity) {
    return (LoadingStateView) activity.findViewById(R.id.loading_state_view);
  }

  private static AlertDialog chooseNetworkDialog() {
    // Polls until the latest dialog is showing and has the choose-network title; dismissed or
    // differently titled dialogs are skipped.
    waitFor(new Supplier<Boolean>() {
      @Override public Boolean get() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && context().getString(
            R.string.chooseNetworkTitle).equals(shadowOf(dialog).getTitle().toString());
      }
    });
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private static String[] items(AlertDialog dialog) {
    // assertArrayEquals compares with equals, and a CharSequence item need not equal a String with
    // the same text, so each item is converted.
    CharSequence[] items = shadowOf(dialog).getItems();
    String[] names = new String[items.length];
    for (int i = 0; i < items.length; i++) {
      names[i] = items[i].toString();
    }
    return names;
  }
}
