// Stands in for the closed Play services analytics library: makes trackers. Nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
  private static GoogleAnalytics instance;

  private GoogleAnalytics() {}

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  /** A new tracker; the configuration resource is not read here. */
  public Tracker newTracker(int configResId) {
    // Play services instead configures the returned tracker from that XML resource.
    return new Tracker();
  }
}
