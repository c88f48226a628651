/*
 * Fetches one dashboard card for a spec on a pool thread and does not let an Exception escape. If
 * the provider throws, it logs and returns a placeholder built from the spec with cardReady false,
 * which the adapter shows as a not-ready card.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.util.Log;

import java.util.concurrent.Callable;

import unnamed.CardSpec;
import unnamed.DashboardCard;

class CardDataLoader$GetDashboardDataCallable implements Callable<DashboardCard> {
    /**
     * Used only to reach the loader's dataProvider.
     */
    private CardDataLoader loader;
    private final CardSpec spec;

    CardDataLoader$GetDashboardDataCallable(CardDataLoader loader, CardSpec spec) {
        this.loader = loader;
        this.spec = spec;
    }

    public DashboardCard call() {
        DashboardCard card;
        try {
            card = this.loader.dataProvider.getCard(this.spec);
        } catch (Exception e) {
            String valueOf = String.valueOf(this.spec);
            Log.e("CardDataLoader", new StringBuilder(String.valueOf(valueOf).length() + 30).append("Failed to get card from spec: ").append(valueOf).toString(), e);
            // The placeholder copies id, name, type and visibility from the spec, so the card
            // keeps its place and title in the list.
            card = new DashboardCard();
            card.cardId = this.spec.cardId;
            card.cardReady = false;
            card.title = this.spec.cardName;
            card.cardType = this.spec.cardType;
            card.visible = this.spec.visible;
        }
        return card;
    }
}
