/*
 * Loader that fetches the minimum-version card from the compatibility provider off the main
 * thread. It wraps the card, or an IOException, in an AsyncResult.
 */
package com.google.android.apps.drx.android.versioncheck;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.google.android.apps.drx.android.common.AsyncResult;
import com.google.android.apps.drx.android.server.CompatibilityDataProvider;

import java.io.IOException;

import unnamed.MinVersionCard;

/**
 * AsyncTaskLoader that checks if this app is using an unsupported version of the app.
 */
class VersionCheckLifecycle$VersionSupportLoader extends AsyncTaskLoader<AsyncResult<MinVersionCard>> {
    private final CompatibilityDataProvider dataProvider;

    public VersionCheckLifecycle$VersionSupportLoader(CompatibilityDataProvider dataProvider, Context context) {
        super(context);
        this.dataProvider = dataProvider;
    }

    /**
     * Every start triggers a fresh fetch, because no earlier result is kept to hand back.
     */
    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public AsyncResult<MinVersionCard> loadInBackground() {
        return fetchCompatibility();
    }

    /**
     * An IOException becomes an error result instead of being thrown; any other exception is not
     * caught here.
     */
    private AsyncResult<MinVersionCard> fetchCompatibility() {
        try {
            return new AsyncResult<MinVersionCard>(dataProvider.getCompatibility());
        } catch (IOException e) {
            return new AsyncResult<MinVersionCard>(e);
        }
    }
}
