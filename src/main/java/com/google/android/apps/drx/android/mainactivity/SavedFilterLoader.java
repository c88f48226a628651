/*
 * Loads the user's saved filters off the main thread through AsyncTaskLoader. It asks the data
 * provider and wraps either the list or the IOException in an AsyncResult, so the caller receives
 * failures as data.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.google.android.apps.drx.android.common.AsyncResult;
import com.google.android.apps.drx.android.server.SavedFilterDataProvider;

import java.io.IOException;
import java.util.List;

import unnamed.SavedFilter;

public class SavedFilterLoader extends AsyncTaskLoader<AsyncResult<List<SavedFilter>>> {
  private final SavedFilterDataProvider dataProvider;

  @Override
  public AsyncResult<List<SavedFilter>> loadInBackground() {
    return loadSavedFilters();
  }

  public SavedFilterLoader(
      final Context context,
      final SavedFilterDataProvider dataProvider) {
    super(context);
    this.dataProvider = dataProvider;
  }

  @Override
  public void onStartLoading() {
    // Forces a fresh load every time loading starts; no cached result is delivered first.
    forceLoad();
  }

  private AsyncResult<List<SavedFilter>> loadSavedFilters() {
    AsyncResult<List<SavedFilter>> result;
    try {
      result = new AsyncResult<>(dataProvider.getSavedFilters());
    } catch (final IOException e) {
      result = new AsyncResult<>(e);
    }
    return result;
  }
}
