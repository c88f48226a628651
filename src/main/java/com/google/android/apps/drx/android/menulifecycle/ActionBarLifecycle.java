/*
 * Sets an activity's support action bar to show up navigation and a title when the activity is
 * created, and finishes the activity when the home item is pressed. setupActionBar is static, so
 * it can also be applied without a lifecycle instance.
 */
package com.google.android.apps.drx.android.menulifecycle;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import unnamed.ActivityCallbacks;
import unnamed.LifecycleCallbacks;
import unnamed.OptionsItemCallbacks;

public class ActionBarLifecycle implements LifecycleCallbacks, ActivityCallbacks, OptionsItemCallbacks {
  private final ActionBarActivity activity;
  private final String title;

  @Override
  public void onCreate(final Bundle bundle) {
    ActionBarLifecycle.setupActionBar(this.activity, this.title);
  }

  public static void setupActionBar(final ActionBarActivity actionBarActivity, final String title) {
    // Each setting reads the activity's support action bar afresh, and the title set last is the
    // one passed in by the caller.
    actionBarActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    actionBarActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
    actionBarActivity.getSupportActionBar().setTitle(title);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem menuItem) {
    boolean handled = false;
    // Only the home item is consumed; any other ID returns false, so other handlers can take it.
    // The case falls into the empty default, which changes nothing.
    switch (menuItem.getItemId()) {
      case android.R.id.home:
        this.activity.finish();
        handled = true;
      default:
    }
    return handled;
  }

  public ActionBarLifecycle(final ActionBarActivity activity, final String title) {
    this.activity = activity;
    this.title = title;
  }
}
