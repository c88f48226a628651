package com.google.android.apps.drx.android.mainactivity;

import com.google.common.base.Function;

// Resolves a string resource id to its text using the view's context.
class LabelFunction implements Function<Integer, String> {
  private LeaderboardSettingsView view;

  LabelFunction(LeaderboardSettingsView view) {
    this.view=view;
  }

  /**
   * Input must be an Integer resource id. Any other type throws ClassCastException, and null
   * throws NullPointerException.
   */
  @Override
  public String apply(Integer input) {
    return view.getContext().getString(input);
  }
}
