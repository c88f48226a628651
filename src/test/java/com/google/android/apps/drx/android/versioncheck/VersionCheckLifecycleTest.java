/*
 * Robolectric test of the app's version check against a loopback ApiServer that is restarted, with
 * one account added, for every test. Between launches the test changes the server's compatibility
 * data through setTurnDownDate and setMinVersion, then launches a new MainActivity. launchAndCheck
 * waits for the version check to finish before the dialog is inspected, so each launch's dialogs
 * are read only after its check is complete.
 */
package com.google.android.apps.drx.android.versioncheck;

import static com.google.android.apps.drx.android.TestSupport.addAccount;
import static com.google.android.apps.drx.android.TestSupport.context;
import static com.google.android.apps.drx.android.TestSupport.launch;
import static com.google.android.apps.drx.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.apps.drx.android.TestSupport;
import com.google.android.apps.drx.android.mainactivity.MainActivity;
import com.google.android.apps.drx.apiserver.ApiServer;
import com.google.common.base.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckLifecycleTest {
  private ApiServer server;

  @Before public void startServer() throws Exception {
    server = TestSupport.startServer();
    // Added before each launch so the app has an account to sign in with.
    addAccount("bob@example.com");
  }

  @After public void stopServer() {
    // This class never nulls server, so no check is needed.
    server.stop();
  }

  @Test public void warnsBelowTheMinimumVersionOrBeforeATurnDownAndOpensTheStore() {
    // The app's version code is 1.
    launchAndCheck();
    // With the seeded compatibility data, version 1 gets no warning.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // Version 2 is given a later date; the expected message carries 2030-06-30, so the app must
    // pick the entry for its own version code, 1.
    server.setTurnDownDate("2", "2031-01-31");
    server.setTurnDownDate("1", "2030-06-30");
    launchAndCheck();
    assertEquals(String.format(context().getString(R.string.version_turn_down_message),
        "2030-06-30"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

    // A minimum of 2 exceeds version 1. The unsupported message wins although version 1 still has
    // a turn-down date.
    server.setMinVersion(2);
    MainActivity activity = launchAndCheck();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(context().getString(R.string.version_unsupported_message),
        shadowOf(dialog).getMessage());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Lets the button's posted work start the store intent before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals(Uri.parse("market://details?id=com.google.android.apps.drx.android"),
        store.getData());
  }

  /** Starts the app and waits until its version check is done. */
  private static MainActivity launchAndCheck() {
    // Without the reset a dialog from an earlier launch could still be the latest one, and the
    // null check at 247 and the messages read afterwards could come from the wrong launch.
    ShadowAlertDialog.reset();
    final MainActivity activity = launch().get();
    waitFor(new Supplier<Boolean>() {
      @Override public Boolean get() {
        // The check counts as done once the activity no longer holds a loader with this id.
        return activity.getSupportLoaderManager().getLoader(R.id.version_check_loader) == null;
      }
    });
    return activity;
  }
}
