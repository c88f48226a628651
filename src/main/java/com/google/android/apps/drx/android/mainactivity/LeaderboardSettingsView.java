/*
 * Builds a settings panel with two spinners: one lists dimension labels and the other lists metric
 * labels. The constructor inflates the layout into this view and finds both spinners. It then
 * turns each map's resource ids into display strings through a LabelFunction bound to this view,
 * so every label is resolved against the view's own context. The labels appear in each map's
 * insertion order, because an ImmutableMap keeps that order in its values().
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

public class LeaderboardSettingsView extends FrameLayout {

  /**
   * Maps dimension names to label resource ids. Only the values are read here, so a label's
   * spinner position equals its entry's position in this map.
   */
  static final ImmutableMap<String, Integer> dimensionLabels =
      ImmutableMap.<String, Integer>builder()
          .put("AD_UNIT_NAME", R.string.d)
          .put("ADVERTISER_NAME", R.string.j)
          .put("COUNTRY_NAME", R.string.n)
          .put("TARGETING", R.string.E)
          .build();
  /**
   * A map from metric names to the resource id of the label to display.
   */
  static final ImmutableMap<String, Integer> metricLabels =
      ImmutableMap.<String, Integer>builder()
          .put("TOTAL_INVENTORY_LEVEL_CLICKS", R.string.F)
          .put("TOTAL_INVENTORY_LEVEL_CTR", R.string.H)
          .put("TOTAL_INVENTORY_LEVEL_IMPRESSIONS", R.string.I)
          .put("TOTAL_INVENTORY_LEVEL_CPM_AND_CPC_REVENUE", R.string.G)
          .build();

  final Spinner dimensionSpinner;
  final Spinner metricSpinner;
  private final Function<Integer, String> labelFunction = new LabelFunction(this);

  public LeaderboardSettingsView(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.k, this, true);
    dimensionSpinner = (Spinner) findViewById(R.id.y);
    metricSpinner = (Spinner) findViewById(R.id.x);

    // The copy runs the lazy transform once, so getString is called here during construction
    // rather than each time the adapter reads an item.
    ImmutableList<String> dimensions =
        ImmutableList.copyOf(Iterables.transform(dimensionLabels.values(), labelFunction));
    ImmutableList<String> metrics =
        ImmutableList.copyOf(Iterables.transform(metricLabels.values(), labelFunction));

    dimensionSpinner.setAdapter(
        new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, dimensions));
    metricSpinner.setAdapter(
        new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, metrics));
  }
}
