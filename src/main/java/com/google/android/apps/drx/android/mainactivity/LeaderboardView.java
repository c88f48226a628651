/*
 * Renders a leaderboard card as three header texts, one bar row per entry and a footer, and builds
 * the intent that opens the card's report. bind() may be called again on the same view. It empties
 * the entry and footer containers before refilling them, so rows do not accumulate. Each row's bar
 * and filler split the row width by layout weight, in proportion to the largest entry value.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.util.List;

import unnamed.LeaderboardCard;
import unnamed.LeaderboardEntry;

public class LeaderboardView extends FrameLayout {
  private final TextView dateRangeView;
  private final TextView columnNameView;
  private final TextView dimensionNameView;

  LeaderboardView(Context context) {
    super(context);
    addView(LayoutInflater.from(context).inflate(R.layout.i, this, false));
    dateRangeView = (TextView) findViewById(R.id.q);
    columnNameView = (TextView) findViewById(R.id.p);
    dimensionNameView = (TextView) findViewById(R.id.r);
  }

  public final void bind(LeaderboardCard card) {
    dateRangeView.setText(card.renderedDateRange);
    columnNameView.setText(card.localizedColumnName);
    dimensionNameView.setText(card.localizedDimensionName);

    ViewGroup entryContainer = (ViewGroup) findViewById(R.id.z);
    entryContainer.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // A null entry list is treated as empty, so both loops run zero times and only the header and
    // footer are shown.
    List<LeaderboardEntry> entries = Optional.fromNullable(card.entries).or(ImmutableList.<LeaderboardEntry>of());
    double max = Double.MIN_VALUE;
    // The first pass finds the largest value so the second pass can scale every bar against it.
    for(LeaderboardEntry e: entries) {
      max = Math.max(e.value.doubleValue(), max);
    }
    for (LeaderboardEntry entry : entries) {
      View v = inflater.inflate(R.layout.j, this, false);
      ((TextView) v.findViewById(R.id.s)).setText(entry.name);
      ((TextView) v.findViewById(R.id.t)).setText(entry.formattedValue);
      FrameLayout barLayout = (FrameLayout) v.findViewById(R.id.v);
      // Bar width as a fraction of the largest entry; the filler takes the rest.
      double scale=entry.value / max;
      // With the values 40 and 10, max is 40. The second row gets scale 0.25: bar weight 0.25 and
      // filler weight 0.75, so its bar fills a quarter of the row. The largest row gets weight 1
      // and its filler gets 0.
      LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,(float) scale);
      barLayout.setLayoutParams(barParams);

      View filler = v.findViewById(R.id.w);
      LinearLayout.LayoutParams fillerParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,(float) (1.0-scale));
      filler.setLayoutParams(fillerParams);

      entryContainer.addView(v);
    }

    ViewGroup container = (ViewGroup) findViewById(R.id.A);
    container.removeAllViews();
    container.addView(new CardFooterView(getContext(), getContext().getString(R.string.A)));
  }

  /**
   * Uses the report link id when one is present, and otherwise the report id. Either one is paired
   * with the account id.
   */
  static Intent reportIntent(LeaderboardCard card, String accountId) {
    return card.reportLinkId == null
        ? ReportIntents.createRidReportIntent(accountId, card.reportId)
        : ReportIntents.createLidReportIntent(accountId, card.reportLinkId);
  }
}
