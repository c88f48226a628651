/*
 * Holds injected providers for the last-updated view factory and the tracker, exposed as
 * package-visible fields that callers read when building an adapter.
 */
package com.google.android.apps.drx.android.mainactivity;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;
import javax.inject.Provider;

final class CardsAdapterFactory {
    final Provider<LastUpdatedCardViewFactory> cardViewFactoryProvider;
    final Provider<Tracker> trackerProvider;

    @Inject
    CardsAdapterFactory(Provider<LastUpdatedCardViewFactory> cardViewFactory, Provider<Tracker> tracker) {
        this.cardViewFactoryProvider = cardViewFactory;
        this.trackerProvider = tracker;
    }
}
