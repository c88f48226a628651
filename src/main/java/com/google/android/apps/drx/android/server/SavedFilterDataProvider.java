package com.google.android.apps.drx.android.server;

import java.io.IOException;
import java.util.List;

import unnamed.FilterEntitiesParams;
import unnamed.FilterResultsResponse;
import unnamed.SavedFilter;

/**
 * Supplies saved filters and their paged results. FakeSavedFilterDataProvider returns 20 entities
 * per page and null results from page 3 on.
 */
public interface SavedFilterDataProvider {

  /**
   * Returns the saved filters.
   */
  List<SavedFilter> getSavedFilters() throws IOException;

  /**
   * Returns the page of filter results described by the given parameters.
   */
  FilterResultsResponse getSavedFilterPage(FilterEntitiesParams filterEntitiesParams)
      throws IOException;

}
