/*
 * Receives the result of the saved-filter load that CreateCardClickHandler starts for a
 * saved-filter card. When loading ends, it removes the loader and dismisses the progress dialog.
 * It then shows an error toast, shows a toast that there are no filters, or opens a single-choice
 * dialog of filter names. Confirming that dialog builds SAVED_FILTER card settings from the chosen
 * filter's id and passes them to the handler's submitCard.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.drx.android.common.AsyncResult;
import com.google.common.collect.Lists;

import java.util.List;

import unnamed.CardSettings;
import unnamed.CardType;
import unnamed.SavedFilter;
import unnamed.SavedFilterSettings;

class SavedFilterLoaderCallbacks
    implements LoaderManager.LoaderCallbacks<AsyncResult<List<SavedFilter>>> {

  private final ProgressDialog progressDialog;
  final CreateCardClickHandler handler;

  SavedFilterLoaderCallbacks(CreateCardClickHandler handler, ProgressDialog progressDialog) {
    this.handler = handler;
    this.progressDialog = progressDialog;
  }

  @Override
  public Loader<AsyncResult<List<SavedFilter>>> onCreateLoader(int i, Bundle bundle) {
    // Builds the loader from the handler's context and saved-filter data provider; the id and the
    // bundle are not used.
    return new SavedFilterLoader(this.handler.context, this.handler.savedFilterDataProvider);
  }

  @Override
  public void onLoadFinished(Loader<AsyncResult<List<SavedFilter>>> loader,
      final AsyncResult<List<SavedFilter>> asyncResult) {
    // Destroying the loader here means the next click creates a new one and loads fresh data,
    // instead of receiving this cached result again.
    this.handler.loaderManager.destroyLoader(R.id.R);
    this.progressDialog.dismiss();
    if (asyncResult.exception.isPresent()) {
      Log.e("CCCH", "Failed to load saved filters", asyncResult.exception.get());
      Toast.makeText(this.handler.context, R.string.q, Toast.LENGTH_SHORT).show();
    } else if (asyncResult.value.get().isEmpty()) {
      Toast.makeText(this.handler.context, R.string.y, Toast.LENGTH_SHORT).show();
    } else {
      new AlertDialog.Builder(this.handler.context)
          .setTitle(R.string.m)
          .setPositiveButton(R.string.z, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              CardSettings cardSettings = new CardSettings();
              cardSettings.cardType = CardType.SAVED_FILTER.name();
              SavedFilterSettings savedFilterSettings = new SavedFilterSettings();
              // The checked position indexes the same list the labels were built from, so it maps
              // to the filter that was shown. E.g. choice 0, which is preselected, picks the first
              // filter.
              savedFilterSettings.savedFilterId =
                  asyncResult.value.get()
                      .get(((AlertDialog) dialogInterface).getListView().getCheckedItemPosition()).id;
              cardSettings.savedFilterSettings = savedFilterSettings;
              SavedFilterLoaderCallbacks.this.handler.submitCard(cardSettings);
            }
          })
          .setNegativeButton(R.string.l, null)
          .setSingleChoiceItems(
              Lists.transform(asyncResult.value.get(),
                  CreateCardClickHandler.cardNameExtractor).toArray(
                      new CharSequence[asyncResult.value.get().size()]),
              0, null)
          .create()
          .show();
    }
  }

  /**
   * Left empty, because this class keeps no loader data in its fields.
   */
  @Override
  public void onLoaderReset(Loader<AsyncResult<List<SavedFilter>>> loader) {}
}
