// Stands in for the closed Play services analytics library: builds the parameter maps of hits.
package com.google.android.gms.analytics;

import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HitBuilders {
  /**
   * Keys here are plain names; the real builders use Measurement Protocol parameters, such as &t
   * for the hit type.
   */
  public static final String HIT_TYPE = "hitType";

  private HitBuilders() {}

  /** A screen view hit. */
  public static class ScreenViewBuilder {
    public Map<String, String> build() {
      return ImmutableMap.of(HIT_TYPE, "screenview");
    }
  }

  /** An event hit: category, action and label. */
  public static class EventBuilder {
    private final Map<String, String> params = new LinkedHashMap<>();

    public EventBuilder() {
      params.put(HIT_TYPE, "event");
    }

    /** Sets the category. */
    public EventBuilder setCategory(String category) {
      params.put("category", category);
      return this;
    }

    /** Sets the action. */
    public EventBuilder setAction(String action) {
      params.put("action", action);
      return this;
    }

    /** Sets the label. */
    public EventBuilder setLabel(String label) {
      params.put("label", label);
      return this;
    }

    public Map<String, String> build() {
      return ImmutableMap.copyOf(params);
    }
  }
}
