/*
 * Launches MainActivity for one device account and runs the main looper until a dialog appears or
 * the loading view leaves LOADING. It then prints the visible texts of the content frame, plus
 * those of a dialog that is still showing.
 */
package com.google.android.apps.drx.android;

import android.app.Dialog;
import android.view.View;

import com.google.android.apps.drx.android.loadingstate.LoadingStateView;
import com.google.android.apps.drx.android.mainactivity.MainActivity;
import com.google.common.base.Joiner;
import com.google.common.base.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the README's start of the app in its host. Opens the app as a user does, with the
 * device account -Daccount (default alice@example.com), against the API server already running on
 * this machine, and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test public void start() {
    // The account must be on the device before launch, because the activity looks for device
    // accounts when it starts.
    TestSupport.addAccount(System.getProperty("account", "alice@example.com"));
    final MainActivity activity = TestSupport.launch().get();
    final View content = activity.findViewById(R.id.loading_state_view);
    // Either condition ends the wait. When a dialog is up, loading may not move on until it is
    // answered, so waiting only on the loading state could time out.
    TestSupport.waitFor(new Supplier<Boolean>() {
      @Override public Boolean get() {
        return ShadowDialog.getLatestDialog() != null
            || ((LoadingStateView) content).state != LoadingStateView.LoadingState.LOADING;
      }
    });
    System.out.println("Screen:\n  " + Joiner.on("\n  ").join(
        TestSupport.texts(activity.findViewById(R.id.content_frame))));
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The latest dialog can be one that is already dismissed, hence the isShowing check.
    if (dialog != null && dialog.isShowing()) {
      System.out.println("Dialog:\n  " + Joiner.on("\n  ").join(
          TestSupport.texts(dialog.getWindow().getDecorView())));
    }
  }
}
