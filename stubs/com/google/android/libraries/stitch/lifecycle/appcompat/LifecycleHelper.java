// Stands in for the closed lifecycle-dispatch library: keeps an activity's observers and hands
// each lifecycle step to those that implement its callback.
package com.google.android.libraries.stitch.lifecycle.appcompat;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCallbacks;
import unnamed.ConnectionLifecycleListener;
import unnamed.ConnectionStatusListener;
import unnamed.LifecycleCallbacks;
import unnamed.OptionsItemCallbacks;
import unnamed.OptionsMenuCallbacks;
import unnamed.ResumeCallbacks;

public final class LifecycleHelper {
  private final List<LifecycleCallbacks> observers = new ArrayList<>();
  private boolean created;
  private Bundle savedInstanceState;
  private boolean started;
  private boolean resumed;

  /**
   * Adds an observer. It gets the steps the activity has already passed right away, so observers
   * registered inside onCreate still see onCreate with the saved state.
   */
  public void register(LifecycleCallbacks observer) {
    observers.add(observer);
    if (created && observer instanceof ActivityCallbacks) {
      ((ActivityCallbacks) observer).onCreate(savedInstanceState);
    }
    if (started && observer instanceof ConnectionLifecycleListener) {
      ((ConnectionLifecycleListener) observer).onStart();
    }
    if (resumed && observer instanceof ResumeCallbacks) {
      ((ResumeCallbacks) observer).onResume();
    }
  }

  // Each step walks a copy, since an observer may register another one while it runs.
  private ImmutableList<LifecycleCallbacks> observers() {
    return ImmutableList.copyOf(observers);
  }

  void onCreate(Bundle savedInstanceState) {
    created = true;
    this.savedInstanceState = savedInstanceState;
    for (LifecycleCallbacks observer : observers()) {
      if (observer instanceof ActivityCallbacks) {
        ((ActivityCallbacks) observer).onCreate(savedInstanceState);
      }
    }
  }

  void onStart() {
    started = true;
    for (LifecycleCallbacks observer : observers()) {
      if (observer instanceof ConnectionLifecycleListener) {
        ((ConnectionLifecycleListener) observer).onStart();
      }
    }
  }

  void onResume() {
    resumed = true;
    for (LifecycleCallbacks observer : observers()) {
      if (observer instanceof ResumeCallbacks) {
        ((ResumeCallbacks) observer).onResume();
      }
    }
  }

  void onPause() {
    resumed = false;
  }

  void onStop() {
    started = false;
    for (LifecycleCallbacks observer : observers()) {
      if (observer instanceof ConnectionStatusListener) {
        ((ConnectionStatusListener) observer).onStop();
      }
    }
  }

  void onDestroy() {
    created = false;
    savedInstanceState = null;
  }

  /** Every observer fills the menu; true when any of them did. */
  boolean onCreateOptionsMenu() {
    boolean shown = false;
    for (LifecycleCallbacks observer : observers()) {
      if (observer instanceof OptionsMenuCallbacks) {
        shown |= ((OptionsMenuCallbacks) observer).onCreateOptionsMenu();
      }
    }
    return shown;
  }

  /** Offers the item to the observers until one consumes it. */
  boolean onOptionsItemSelected(MenuItem item) {
    for (LifecycleCallbacks observer : observers()) {
      if (observer instanceof OptionsItemCallbacks
          && ((OptionsItemCallbacks) observer).onOptionsItemSelected(item)) {
        return true;
      }
    }
    return false;
  }
}
