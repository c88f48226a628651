/*
 * Displays one saved-filter dashboard card, passed in as JSON in the launch intent, as a
 * scrollable table. The first row holds the column titles, and each later row is an entity that
 * opens its detail URL when tapped. The card's own entities are shown at once. Further pages are
 * fetched through a loader whose callbacks append rows: pull-to-refresh triggers the first fetch,
 * and after that scrolling near the bottom of the table does. The fields currentPage and
 * hasMorePages, and the refreshing state of the refresh layout, are shared by the scroll listener,
 * loadNextPage and the loader callbacks; the refreshing state also works as a busy flag that the
 * scroll listener checks.
 */
package com.google.android.apps.drx.android.savedfilterentityactivity;

import static com.google.common.base.Verify.verify;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.apps.drx.android.common.AsyncResult;
import com.google.android.apps.drx.android.common.HasObjectGraph;
import com.google.android.apps.drx.android.config.EnvironmentConfiguration;
import com.google.android.apps.drx.android.menulifecycle.ActionBarLifecycle;
import com.google.android.apps.drx.android.server.DataProviderFactory;
import com.google.android.apps.drx.android.server.SavedFilterDataProvider;
import com.google.android.libraries.stitch.lifecycle.appcompat.ObservableActionBarActivity;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Converter;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.CardType;
import unnamed.DashboardCard;
import unnamed.FilterEntitiesParams;
import unnamed.FilterEntity;
import unnamed.FilterResultsResponse;
import unnamed.JsonCodec;

/**
 * Shows the contents of a saved filter card in a large table.
 */
public final class SavedFilterEntityActivity extends ObservableActionBarActivity {
  /**
   * Converts between the card's JSON text and DashboardCard in both directions; an IOException in
   * either direction is rethrown unchecked, so a malformed intent extra makes onCreate fail.
   */
  public static final Converter<String, DashboardCard> cardConverter =
      new Converter<String, DashboardCard>() {
        @Override
        protected DashboardCard doForward(@NonNull String json) {
          try {
            return new JsonCodec().fromString(json).read(DashboardCard.class, null);
          } catch (IOException e) {
            throw new RuntimeException(e);
          }
        }
        @Override
        protected String doBackward(@NonNull DashboardCard card) {
          try {
            return new JsonCodec().toJson(card, false);
          } catch (IOException e) {
            throw new RuntimeException(e);
          }
        }
      };
  /**
   * Both are filled in by the application's object graph in onCreate and must be set before
   * dataProvider is created.
   */
  @Inject EnvironmentConfiguration environmentConfiguration;
  @Inject DataProviderFactory dataProviderFactory;

  @VisibleForTesting SavedFilterDataProvider dataProvider;
  @VisibleForTesting DashboardCard card;
  /**
   * Number of the last page requested: loadNextPage pre-increments it, so the first request asks
   * for page 1, and a failed load decrements it so the same number is asked for again.
   */
  @VisibleForTesting int currentPage = 0;
  /**
   * Cleared once a page comes back empty or the loaded row count reaches the reported total; after
   * that, scrolling no longer fetches.
   */
  @VisibleForTesting boolean hasMorePages = true;
  @VisibleForTesting ScrollView scrollView;
  @VisibleForTesting TableLayout entityTable;
  @VisibleForTesting SwipeRefreshLayout refreshLayout;

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((HasObjectGraph) getApplication()).getObjectGraph().inject(this);
    String email = getIntent().getStringExtra("USER_EMAIL");
    String networkCode = getIntent().getStringExtra("NETWORK_CODE");
    dataProvider =
        dataProviderFactory.createSavedFilterDataProvider(
            this, email, networkCode, environmentConfiguration.useIcs, null);
    card = cardConverter.convert(getIntent().getStringExtra("SAVED_FILTER_CARD_JSON"));
    // verify throws unless the card is a saved-filter card with a savedFilterCard body, so later
    // code can dereference savedFilterCard without null checks.
    verify(CardType.valueOf(card.cardType) == CardType.SAVED_FILTER);
    verify(card.savedFilterCard != null);
    setContentView(R.layout.a);
    setSupportActionBar((Toolbar) findViewById(R.id.b));
    lifecycleHelper.register(new ActionBarLifecycle(this, card.title));
    scrollView = (ScrollView) findViewById(R.id.a);
    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.d);
    entityTable = (TableLayout) findViewById(R.id.e);
    // Until the first page has loaded, pulling down loads it.
    refreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            loadNextPage();
          }
        });

    // A null title list gives a header row with no cells, but the row is still added, so child
    // index 0 is always the header.
    List<String> titles =
        Optional.fromNullable(card.savedFilterCard.columnTitles).or(ImmutableList.<String>of());

    TableRow columnTitles = new TableRow(this);
    columnTitles.setBackgroundColor(getResources().getColor(R.color.a));
    try {
      columnTitles.setElevation(getResources().getDimension(R.dimen.b));
    } catch (NoSuchMethodError e) {
      // Elevation is not available on older platforms; the header simply stays flat.
    }

    int padding = (int) getResources().getDimension(R.dimen.a);
    for (String title : titles) {
      TextView titleView = new TextView(this);
      titleView.setText(title);
      titleView.setPadding(padding, padding, padding, padding);
      columnTitles.addView(titleView);
    }
    entityTable.addView(columnTitles);
    addEntityRows(card.savedFilterCard.entities);
    scrollView
        .getViewTreeObserver()
        .addOnScrollChangedListener(
            new ViewTreeObserver.OnScrollChangedListener() {
              // Worked example: with 30 data rows the table has 31 children, so the row at index
              // 21 is the threshold, and a load starts when height plus scroll offset reaches that
              // row's top; Math.max keeps the index valid for short tables, and childCount > 1
              // requires at least one data row.
              @Override
              public void onScrollChanged() {
                // If the bottom of the scoll view is within 9 lines of the bottom of the table, load
                // another page (if we have a page to load).
                if (entityTable.getChildCount() > 1 && !refreshLayout.isRefreshing() && hasMorePages
                    && (scrollView.getHeight() + scrollView.getScrollY())
                        >= (entityTable.getChildAt(
                                Math.max(0, entityTable.getChildCount() - 10))).getTop()) {
                  loadNextPage();
                }
              }
            });
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    // Stretches the table to at least the toolbar's width so a narrow table still spans the
    // screen; this runs on every focus change, gained or lost.
    entityTable.setMinimumWidth(findViewById(R.id.b).getWidth());
  }

  @VisibleForTesting
  final void addEntityRows(List<FilterEntity> entities) {
    // Rows are built by rowFactory, then made clickable and appended after the header in the order
    // of the entity list.
    for (Map.Entry<FilterEntity, TableRow> e :
        FluentIterable.from(entities).toMap(rowFactory).entrySet()) {
      TableRow row = e.getValue();
      row.setClickable(true);
      // Each row gets its own selectable-background drawable from a fresh lookup; recycle must
      // come after getDrawable has read the value.
      TypedArray background =
          obtainStyledAttributes(new int[] {android.R.attr.selectableItemBackground});
      row.setBackgroundDrawable(background.getDrawable(0));
      background.recycle();
      row.setOnClickListener(new RowClickListener(this, e.getKey()));
      entityTable.addView(row);
    }
  }

  /** Starts loading the next page of entities and shows the refresh indicator. */
  private void loadNextPage() {
    LoaderManager loaderManager = getSupportLoaderManager();
    FilterEntitiesParams request = new FilterEntitiesParams();
    request.savedFilterCardId = card.cardId;
    request.pageNumber = ++currentPage;
    // initLoader reuses an existing loader with this id instead of starting a new one, which is
    // why onLoadFinished destroys it: the next call can then create a fresh loader for the new
    // request.
    loaderManager.initLoader(R.id.c, null, new SavedFilterLoaderCallbacks(request));
    refreshLayout.setRefreshing(true);
  }

  @VisibleForTesting
  private final Function<FilterEntity, TableRow> rowFactory =
      new Function<FilterEntity, TableRow>() {
        @Override
        public TableRow apply(@Nullable FilterEntity entity) {
          // A null values list yields an empty row that is still added and clickable.
          int padding = (int) getResources().getDimension(R.dimen.a);
          TableRow row = new TableRow(SavedFilterEntityActivity.this);
          for (String value :
              Optional.fromNullable(entity.values).or(ImmutableList.<String>of())) {
            TextView valueView = new TextView(SavedFilterEntityActivity.this);
            valueView.setText(value);
            valueView.setPadding(padding, padding, padding, padding);
            // Limit the width of each column.
            valueView.setMaxWidth((int) getResources().getDimension(R.dimen.c));
            row.addView(valueView);
          }
          return row;
        }
      };

  @VisibleForTesting
  static class RowClickListener implements View.OnClickListener {

    private final SavedFilterEntityActivity activity;
    private final FilterEntity entity;

    public RowClickListener(SavedFilterEntityActivity activity, FilterEntity entity) {
      this.activity = activity;
      this.entity = entity;
    }

    @Override
    public void onClick(View v) {
      activity.startActivity(
          new Intent(Intent.ACTION_VIEW, Uri.parse(entity.detailPageUrl)));
    }
  }

  /**
   * Bound to a single page request; onLoadFinished appends the page's rows and then decides
   * whether to stop, retry later or fetch another page.
   */
  class SavedFilterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<AsyncResult<FilterResultsResponse>> {
    private final FilterEntitiesParams request;

    SavedFilterLoaderCallbacks(FilterEntitiesParams request) {
      this.request = request;
    }

    @Override
    public Loader<AsyncResult<FilterResultsResponse>> onCreateLoader(int id, Bundle args) {
      return new SavedFilterPageLoader(SavedFilterEntityActivity.this, dataProvider, request);
    }

    @Override
    public void onLoadFinished(
        Loader<AsyncResult<FilterResultsResponse>> loader, AsyncResult<FilterResultsResponse> result) {
      refreshLayout.setRefreshing(false);
      // Once we start more than one page, the initial load is done and we only want to respond to
      // the scroll changed event.
      refreshLayout.setEnabled(false);
      getSupportLoaderManager().destroyLoader(R.id.c);
      // When no value is present, the failed page is asked for again on the next scroll.
      Optional<FilterResultsResponse> response = result.value;

      if (response.isPresent()) {
        FilterResultsResponse pageResponse = response.get();
        if (pageResponse.results != null && !pageResponse.results.isEmpty()) {
          addEntityRows(pageResponse.results);
        }
        // The header row is included in the row count, so we have to subtract 1 to compare to the
        // total results reported in the response object.
        int loadedRows = entityTable.getChildCount() - 1;
        if (pageResponse.results == null || pageResponse.results.isEmpty()
            || pageResponse.totalResultSetSize.intValue() == loadedRows) {
          hasMorePages = false;
          // Out of pages.
          return;
        }
      } else {
        // Undoes the increment made in loadNextPage while hasMorePages stays true, so the same
        // page number is requested again.
        currentPage--;
        return;
      }

      // If this page was smaller than a screen, keep fetching pages until either there's no more
      // data or the page is big enough.
      if (hasMorePages && entityTable.getHeight() < scrollView.getHeight()) {
        loadNextPage();
      }
    }

    @Override
    public void onLoaderReset(Loader<AsyncResult<FilterResultsResponse>> loader) {}
  }

  @VisibleForTesting
  static class SavedFilterPageLoader extends AsyncTaskLoader<AsyncResult<FilterResultsResponse>> {

    private final SavedFilterDataProvider dataProvider;
    private final FilterEntitiesParams request;

    public SavedFilterPageLoader(
        Context context,
        SavedFilterDataProvider dataProvider,
        FilterEntitiesParams request) {
      super(context);
      this.dataProvider = dataProvider;
      this.request = request;
    }

    @Override
    public void onStartLoading() {
      forceLoad();
    }

    @Override
    public AsyncResult<FilterResultsResponse> loadInBackground() {
      return loadPage();
    }

    private AsyncResult<FilterResultsResponse> loadPage() {
      try {
        return new AsyncResult<FilterResultsResponse>(dataProvider.getSavedFilterPage(request));
      } catch (IOException ex) {
        return new AsyncResult<FilterResultsResponse>(ex);
      }
    }
  }
}
