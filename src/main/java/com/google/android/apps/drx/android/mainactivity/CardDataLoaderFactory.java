/*
 * Builds CardDataLoader instances. The clock comes from an injected provider on each create call,
 * while the context, caches, user, data provider and cache-only flag come from the caller, so one
 * factory can serve several screens or users.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;

import com.google.android.apps.drx.android.cache.Caches;
import com.google.android.apps.drx.android.server.DashboardDataProvider;
import com.google.android.apps.drx.android.user.DrxUser;
import com.google.common.time.Clock;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CardDataLoaderFactory {
    private final Provider<Clock> clockProvider;

    @Inject
    public CardDataLoaderFactory(Provider<Clock> clockProvider) {
        this.clockProvider = clockProvider;
    }

    public final CardDataLoader create(Context context, Caches caches, DrxUser user, DashboardDataProvider dataProvider, boolean useCacheOnly) {
        return new CardDataLoader(this.clockProvider.get(), context, caches, user, dataProvider, useCacheOnly);
    }
}
