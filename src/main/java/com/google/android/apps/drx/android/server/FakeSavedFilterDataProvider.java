/*
 * Returns canned saved-filter data: two fixed filters, and pages of 20 generated items for page
 * numbers 0 to 2, with no rows past them.
 */
package com.google.android.apps.drx.android.server;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import unnamed.FilterEntitiesParams;
import unnamed.FilterEntity;
import unnamed.FilterResultsResponse;
import unnamed.SavedFilter;

public class FakeSavedFilterDataProvider implements SavedFilterDataProvider {
  @Override
public final List<SavedFilter> getSavedFilters() {
    SavedFilter first = new SavedFilter();
    first.id = 1L;
    first.name = "Test filter 1";
    SavedFilter second = new SavedFilter();
    second.id = 2L;
    second.name = "Test filter 2";
    return ImmutableList.of(first, second);
  }

  @Override
public final FilterResultsResponse getSavedFilterPage(FilterEntitiesParams params) {
    // Page 3 and above return no rows: results is null, with start 60 and total 80.
    if (params.pageNumber >= 3) {
      FilterResultsResponse filterResults = new FilterResultsResponse();
      filterResults.startIndex = 6 * 10;
      filterResults.totalResultSetSize = 6 * 10 + 20;
      filterResults.results = null;
      return filterResults;
    }

    ImmutableList.Builder<FilterEntity> builder = ImmutableList.builder();
    for (int i = 0; i < 20; i++) {
      FilterEntity filterEntity = new FilterEntity();
      // Item numbers run across pages: page 1 with i 0 gives "Item 20". The third value is empty
      // and the fourth is null.
      filterEntity.values = Lists
          .newArrayList(
              "Item " + (params.pageNumber * 20 + i), "Approved", "", null, "a", "b", "c", "d", "e");
      builder.add(filterEntity);
    }
    FilterResultsResponse filterResults = new FilterResultsResponse();
    filterResults.startIndex = params.pageNumber * 20;
    // The total is 80 on every page, the same as the past-the-end branch reports.
    filterResults.totalResultSetSize = 20 * 3 + 20;
    filterResults.results = builder.build();
    return filterResults;
  }
}
