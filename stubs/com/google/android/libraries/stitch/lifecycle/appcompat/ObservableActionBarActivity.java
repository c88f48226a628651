// Stands in for the closed lifecycle-dispatch library: an action bar activity whose lifecycle
// steps go to the observers registered with its lifecycleHelper.
package com.google.android.libraries.stitch.lifecycle.appcompat;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

public class ObservableActionBarActivity extends ActionBarActivity {
  protected final LifecycleHelper lifecycleHelper = new LifecycleHelper();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleHelper.onCreate(savedInstanceState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    lifecycleHelper.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    lifecycleHelper.onResume();
  }

  @Override
  protected void onPause() {
    lifecycleHelper.onPause();
    super.onPause();
  }

  @Override
  protected void onStop() {
    lifecycleHelper.onStop();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    lifecycleHelper.onDestroy();
    super.onDestroy();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return lifecycleHelper.onCreateOptionsMenu() || super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return lifecycleHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }
}
