/*
 * Creates HelpAndFeedbackEntry instances through a static method that passes the activity and view
 * straight to the constructor.
 */
package com.google.android.apps.drx.android.navigation;

import android.app.Activity;
import android.view.View;

import javax.inject.Inject;

/**
 * Factory for {@link HelpAndFeedbackEntry}.
 */
public final class HelpAndFeedbackEntryFactory {

  @Inject
  HelpAndFeedbackEntryFactory() {
  }

  static HelpAndFeedbackEntry create(Activity activity, View view) {
    return new HelpAndFeedbackEntry(activity, view);
  }
}
