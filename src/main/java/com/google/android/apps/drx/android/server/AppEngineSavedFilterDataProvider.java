/*
 * Reads saved filters and single pages of filter results from the remote saved-filter service,
 * with one blocking call per method and IOExceptions passed through.
 */
package com.google.android.apps.drx.android.server;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

import unnamed.ApiService;
import unnamed.FilterEntitiesParams;
import unnamed.FilterResultsResponse;
import unnamed.SavedFilter;

/**
 * An implementation of {@link SavedFilterDataProvider} that uses AppEngine to get the saved filter data.
 */
public class AppEngineSavedFilterDataProvider implements SavedFilterDataProvider {

  private final ApiService client;

  public AppEngineSavedFilterDataProvider(ApiService client) {
    this.client = client;
  }

  @Override
  public final List<SavedFilter> getSavedFilters() throws IOException {
    // A null items list becomes an empty immutable list, so callers can loop without a null check
    // but cannot add to the result.
    return Optional.fromNullable(
      client.savedFilters().allSavedFilters().execute().items)
          .or(ImmutableList.<SavedFilter>of());
  }

  @Override
  public final FilterResultsResponse getSavedFilterPage(FilterEntitiesParams request)
      throws IOException {
    return client.savedFilters().filterEntitiesForCard(request).execute();
  }
}
