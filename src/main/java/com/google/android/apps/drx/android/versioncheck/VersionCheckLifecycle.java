package com.google.android.apps.drx.android.versioncheck;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.apps.drx.android.server.CompatibilityDataProvider;

import unnamed.ActivityCallbacks;
import unnamed.LifecycleCallbacks;

/**
 * Lifecycle callback that detects if App is using an unsupported version of the app and sends user
 * to the Play Store.
 */
public class VersionCheckLifecycle implements LifecycleCallbacks, ActivityCallbacks {
    final FragmentActivity activity;
    final CompatibilityDataProvider compatibilityDataProvider;

    public VersionCheckLifecycle(FragmentActivity activity,
            CompatibilityDataProvider compatibilityDataProvider) {
        this.activity = activity;
        this.compatibilityDataProvider = compatibilityDataProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initLoader reuses a live loader with this id after a configuration change instead of
        // starting a second server check.
        activity.getSupportLoaderManager().initLoader(R.id.version_check_loader, null,
                new VersionCheckLifecycle$VersionSupportCallbacks(this));
    }
}
