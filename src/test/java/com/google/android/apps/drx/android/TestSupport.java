package com.google.android.apps.drx.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.drx.apiserver.ApiServer;
import com.google.android.apps.drx.android.mainactivity.MainActivity;
import com.google.common.base.Supplier;

import java.io.File;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

/** Shared steps of the tests: the stand-in server, device accounts, the looper, the screen. */
public final class TestSupport {
  /** The port that assets/config/config.properties points root_url at. */
  public static final int PORT = 8765;

  private TestSupport() {}

  /** A fresh server with the seed data; waits while another test run holds the port. */
  public static ApiServer startServer() throws Exception {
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
    shadowOf(AccountManager.get(context())).addAccount(new Account(name, "com.google"));
  }

  /** Starts MainActivity from the launcher intent, as a user opens the app. */
  public static ActivityController<MainActivity> launch() {
    Intent launcher = context().getPackageManager()
        .getLaunchIntentForPackage(context().getPackageName());
    return Robolectric.buildActivity(MainActivity.class, launcher).setup();
  }

  /** Runs the main looper, where loaders and server answers arrive, until the condition holds. */
  public static void waitFor(Supplier<Boolean> condition) {
    long deadline = System.currentTimeMillis() + 15_000;
    while (!condition.get() && System.currentTimeMillis() < deadline) {
      ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
      looper.poll(50);
      looper.idle();
    }
    assertTrue("timed out waiting", condition.get());
  }

  /** The texts of the shown TextViews under root, in layout order. */
  public static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
