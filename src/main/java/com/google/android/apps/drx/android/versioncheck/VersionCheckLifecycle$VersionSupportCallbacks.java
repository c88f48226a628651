/*
 * Callbacks that create the version-check loader and act on its MinVersionCard result. They
 * compare the card with the installed version code and show either a turn-down warning or an
 * unsupported-version dialog whose upgrade button opens the store. The loader is destroyed on
 * delivery, so each result is handled once.
 */
package com.google.android.apps.drx.android.versioncheck;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.util.Log;

import com.google.android.apps.drx.android.common.AsyncResult;

import unnamed.MinVersionCard;

/**
 * LoaderCallbacks for {@link VersionCheckLifecycle$VersionSupportLoader}.
 */
class VersionCheckLifecycle$VersionSupportCallbacks implements LoaderCallbacks<AsyncResult<MinVersionCard>> {
    private VersionCheckLifecycle lifecycle;

    VersionCheckLifecycle$VersionSupportCallbacks(VersionCheckLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onLoadFinished(Loader<AsyncResult<MinVersionCard>> loader, AsyncResult<MinVersionCard> result) {
        // Destroyed before any dialog is built, so a restarted activity does not get the same
        // result again and show a second dialog.
        lifecycle.activity.getSupportLoaderManager().destroyLoader(R.id.version_check_loader);
        try {
            // Flag 0 asks for no extra package details; only versionCode is read.
            int versionCode =
                lifecycle.activity.getPackageManager().getPackageInfo(lifecycle.activity.getPackageName(), 0)
                    .versionCode;
            // When the result holds no card, nothing is shown.
            if (result.value.isPresent()) {
                AlertDialog.Builder builder =
                    new AlertDialog.Builder(lifecycle.activity)
                        .setCancelable(true)
                        .setTitle(R.string.version_check_title)
                        .setNegativeButton(R.string.version_check_cancel, null)
                        .setPositiveButton(R.string.version_check_upgrade,
                                new VersionCheckLifecycle$UpgradeClickListener(lifecycle));
                // With minVersion 10, installed version 12 counts as supported and gets a dialog
                // only if a turn-down date exists for it, while version 9 gets the unsupported
                // message.
                if (result.value.get().minVersion <= versionCode) {
                    if (result.value.get().versionToTurnDownDate != null) {
                        // The turn-down map is keyed by the version code as a decimal string, so
                        // version 12 looks up "12".
                        if (result.value.get().versionToTurnDownDate.get(String.valueOf(versionCode)) != null) {
                            // The date string found for this version fills the format placeholder
                            // in the turn-down message.
                            builder.setMessage(
                                    String.format(lifecycle.activity.getString(R.string.version_turn_down_message),
                                            result.value.get().versionToTurnDownDate.get(
                                                    String.valueOf(versionCode)))).create().show();
                        }
                    }
                } else {
                    builder.setMessage(R.string.version_unsupported_message).create().show();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package info cannot be read, the check ends without a dialog.
            Log.e("VersionCheckLifecycle", "Failed to get version code.", e);
        }
    }

    /**
     * Nothing is held from the loader's data, so there is nothing to release.
     */
    @Override
    public void onLoaderReset(Loader<AsyncResult<MinVersionCard>> loader) {}

    @Override
    public Loader<AsyncResult<MinVersionCard>> onCreateLoader(int id, Bundle args) {
        // The new loader uses the lifecycle's compatibility provider and the activity as its
        // context.
        return new VersionCheckLifecycle$VersionSupportLoader(lifecycle.compatibilityDataProvider, lifecycle.activity);
    }
}
