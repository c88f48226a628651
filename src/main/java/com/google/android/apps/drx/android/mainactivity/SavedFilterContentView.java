/*
 * Card view that shows a saved filter as a small table. The constructor inflates the card layout
 * into this frame and appends a footer. bindSavedFilterCard rebuilds the table from a
 * DashboardCard on every call, using createRow for the optional header and for each entity row. It
 * also switches between the table and an empty view.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.List;

import unnamed.DashboardCard;
import unnamed.FilterEntity;
import unnamed.SavedFilterCard;

public class SavedFilterContentView extends FrameLayout {
  public SavedFilterContentView(final Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.savedFilterContent, this, true);
    final CardFooterView cardFooterView =
        new CardFooterView(getContext(), getContext().getString(R.string.savedFilterFooter));
    ((ViewGroup)findViewById(R.id.footerContainer)).addView(cardFooterView);
  }

  public final void bindSavedFilterCard(final DashboardCard dashboardCard) {
    final SavedFilterCard savedFilterCard = dashboardCard.savedFilterCard;
    final Context context = getContext();
    final TableLayout tableLayout = (TableLayout)findViewById(R.id.savedFilterTable);
    // Clearing first lets the same view be bound again without rows from the previous card piling
    // up.
    tableLayout.removeAllViews();
    List<FilterEntity> entities;
    // A null entity list is treated like an empty one, so the empty view is shown instead of the
    // table.
    if (savedFilterCard.entities == null) {
      entities = ImmutableList.of();
    } else {
      entities = savedFilterCard.entities;
    }
    final boolean hasEntities = !entities.isEmpty();
    tableLayout.setVisibility(hasEntities ? View.VISIBLE : View.GONE);
    findViewById(R.id.emptyView).setVisibility(hasEntities ? View.GONE : View.VISIBLE);
    final List<String> columnTitles = savedFilterCard.columnTitles;
    // The header row is added whenever titles exist, even with no entities, though the table is
    // then hidden.
    if (columnTitles != null) {
      final TableRow row = this.createRow(columnTitles);
      row.setBackgroundColor(context.getResources().getColor(R.color.tableHeaderBackground));
      tableLayout.addView(row);
    }
    if (hasEntities) {
      // At most five entity rows are shown on the card.
      final Iterator<FilterEntity> iterator = Iterables.limit(entities, 5).iterator();
      while (iterator.hasNext()) {
        // The limit counts entities before the null check below, so an entity without values still
        // uses one of the five slots. With seven entities where the second has null values, rows
        // come from entities 1, 3, 4 and 5.
        final List<String> values = iterator.next().values;
        if (values != null) {
          tableLayout.addView(this.createRow(values));
        }
      }
    }
  }

  private TableRow createRow(final Iterable<String> iterable) {
    // Every row, header included, gets the same padding on all four sides; the float dimension is
    // truncated to whole pixels.
    final int padding = (int)this.getContext().getResources().getDimension(R.dimen.tableRowPadding);
    final TableRow tableRow = new TableRow(this.getContext());
    tableRow.setPadding(padding, padding, padding, padding);
    final Iterator<String> iterator = iterable.iterator();
    // One plain TextView is added per string, in iteration order, so a row has as many cells as
    // the list has values.
    while (iterator.hasNext()) {
      final TextView textView = new TextView(this.getContext());
      textView.setText(iterator.next());
      tableRow.addView(textView);
    }
    return tableRow;
  }
}
