/*
 * Renders a report card's date range and its key/value rows into an inflated layout with a footer,
 * and builds the intent that opens the full report, choosing by whether a report link id is
 * present.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.KeyValuePair;
import unnamed.ReportCard;

public class NetworkSnapshotContentView extends FrameLayout {
  private final ViewGroup valuesContainer;
  private final TextView dateRangeView;

  public NetworkSnapshotContentView(Context context) {
    super(context);
    // Attaching to this view means the two findViewById calls below find children of the inflated
    // layout.
    LayoutInflater.from(context).inflate(R.layout.network_snapshot_content_view, this, true);

    valuesContainer = (ViewGroup) findViewById(R.id.network_snapshot_values);
    dateRangeView = (TextView) findViewById(R.id.network_snapshot_date_range);
  }

  final void bindSnapshot(ReportCard snapshotData) {
    LayoutInflater inflater = LayoutInflater.from(getContext());

    dateRangeView.setText(snapshotData.renderedDateRange);

    // Cleared so that binding again, for example to a reused view, does not add duplicate rows.
    valuesContainer.removeAllViews();
    // The footer is rebuilt only when values is non-null; a null list leaves the rows empty.
    if (snapshotData.values != null) {
      for (KeyValuePair pair : snapshotData.values) {
        // Each key and each value is added to the container as its own TextView.
        TextView keyText = (TextView) inflater.inflate(
            R.layout.network_snapshot_key, valuesContainer, false);
        keyText.setText(pair.key);
        valuesContainer.addView(keyText);

        TextView valueText = (TextView) inflater.inflate(
            R.layout.network_snapshot_value, valuesContainer, false);
        valueText.setText(pair.value);
        valuesContainer.addView(valueText);
      }
      ViewGroup footerContainer = (ViewGroup) findViewById(R.id.network_snapshot_footer);
      // Cleared before adding, so there is only ever one footer.
      footerContainer.removeAllViews();
      footerContainer.addView(new CardFooterView(
          getContext(), getContext().getString(R.string.network_snapshot_footer_text)));
    }

  }

  static Intent createReportIntent(ReportCard card, String currentAccount) {
    // The link id takes precedence; the plain report id is used only when the link id is null.
    if (card.reportLinkId == null) {
      return ReportIntents.createRidReportIntent(currentAccount, card.reportId);
    }
    return ReportIntents.createLidReportIntent(currentAccount, card.reportLinkId);
  }
}
