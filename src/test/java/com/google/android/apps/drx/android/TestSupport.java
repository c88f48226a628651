/*
 * Holds the helpers the Robolectric tests share: starting the API server on the port the app's
 * config points at, adding device accounts, rewriting the shared EnvironmentConfiguration,
 * launching MainActivity and reading the visible screen back as strings. waitFor is the pivot,
 * since waitForState and chooseFirstNetwork both build a Supplier and hand it to it, pumping the
 * main looper until it holds. The server has to be started before launch, because the activity
 * starts fetching from PORT as soon as setup() returns.
 */
package com.google.android.apps.drx.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.drx.apiserver.ApiServer;
import com.google.android.apps.drx.android.config.EnvironmentConfiguration;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView.LoadingState;
import com.google.android.apps.drx.android.mainactivity.MainActivity;
import com.google.android.apps.drx.android.server.DataProviderFactory;
import com.google.common.base.Supplier;

import java.io.File;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedLooper;

/** Shared steps of the tests: the stand-in server, device accounts, the looper, the screen. */
public final class TestSupport {
  /** The port that assets/config/config.properties points root_url at. */
  public static final int PORT = 8765;

  private TestSupport() {}

  /** A fresh server with the seed data; waits while another test run holds the port. */
  public static ApiServer startServer() throws Exception {
    // A bind failure is retried every 200 ms up to 600 times, so another run can hold the port for
    // about two minutes before the BindException is rethrown. Any other exception propagates at
    // once.
    for (int attempt = 0; ; attempt++) {
      try {
        return ApiServer.start(PORT, new File("stubs/apiserver-seed.json"));
      } catch (BindException e) {
        if (attempt == 600) {
          throw e;
        }
        Thread.sleep(200);
      }
    }
  }

  public static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  public static void addAccount(String name) {
    // Every account added here gets the type "com.google".
    shadowOf(AccountManager.get(context())).addAccount(new Account(name, "com.google"));
  }

  /** Sets a field of the configuration every injected class shares, as another config would. */
  public static void setConfiguration(String name, Object value) throws Exception {
    // getField finds only public fields, inherited ones included. A wrong name throws
    // NoSuchFieldException.
    Field field = EnvironmentConfiguration.class.getField(name);
    field.setAccessible(true);
    // The configuration object comes from the DataProviderFactory in the application's object
    // graph, so every later reader of that same instance sees the new value.
    field.set(((DrxApplication) context()).getObjectGraph().get(DataProviderFactory.class)
        .configuration, value);
  }

  /** Starts MainActivity from the launcher intent, as a user opens the app. */
  public static ActivityController<MainActivity> launch() {
    Intent launcher = context().getPackageManager()
        .getLaunchIntentForPackage(context().getPackageName());
    // setup() takes the activity through create, start, resume and becoming visible. Its first
    // loads may still be queued on the looper when this returns.
    return Robolectric.buildActivity(MainActivity.class, launcher).setup();
  }

  /** Runs the main looper, where loaders and server answers arrive, until the condition holds. */
  public static void waitFor(Supplier<Boolean> condition) {
    // The deadline is wall-clock time, 15 seconds. Each pass polls up to 50 ms for messages posted
    // from other threads, such as server answers, then runs everything queued.
    long deadline = System.currentTimeMillis() + 15_000;
    while (!condition.get() && System.currentTimeMillis() < deadline) {
      ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
      looper.poll(50);
      looper.idle();
    }
    // The condition is checked once more after the loop, so one that came true right at the
    // deadline still passes.
    assertTrue("timed out waiting", condition.get());
  }

  public static void waitForState(final Activity activity, final LoadingState state) {
    waitFor(new Supplier<Boolean>() {
      @Override public Boolean get() {
        return ((LoadingStateView) activity.findViewById(R.id.loading_state_view)).state == state;
      }
    });
  }

  public static Supplier<Boolean> shows(final Activity activity, final String text) {
    return new Supplier<Boolean>() {
      @Override public Boolean get() {
        // A match needs the whole text of one visible TextView, not a substring.
        return texts(activity.getWindow().getDecorView()).contains(text);
      }
    };
  }

  /** Takes the first network in the choose-network dialog. */
  public static void chooseFirstNetwork() {
    waitFor(new Supplier<Boolean>() {
      @Override public Boolean get() {
        // Both checks are needed, because the latest alert dialog is still reported after it has
        // been dismissed.
        return ShadowAlertDialog.getLatestAlertDialog() != null
            && ShadowAlertDialog.getLatestAlertDialog().isShowing();
      }
    });
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
        .performClick();
    shadowOf(Looper.getMainLooper()).idle(); // Where the dialog's click arrives.
  }

  /** The texts of the shown TextViews under root, in layout order. */
  public static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    // An invisible or gone view hides its whole subtree, so the walk stops there.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Empty texts are skipped, so blank labels add no "" entries.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      // The walk is depth-first in child order, which gives the layout order the assertions
      // compare against.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
