// Stands in for the closed Play services analytics library: a tracker that keeps its hits in
// memory instead of sending them.
package com.google.android.gms.analytics;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Tracker {
  /** Every hit sent, oldest first. */
  public final List<Map<String, String>> hits = new CopyOnWriteArrayList<>();

  Tracker() {}

  /** Sends a hit built by one of the HitBuilders. */
  public void send(Map<String, String> hit) {
    hits.add(ImmutableMap.copyOf(hit));
  }
}
