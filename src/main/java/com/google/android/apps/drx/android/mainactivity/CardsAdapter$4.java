package com.google.android.apps.drx.android.mainactivity;

import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.gms.analytics.HitBuilders.EventBuilder;

import unnamed.CardType;

class CardsAdapter$4 implements OnClickListener {
    private CardsAdapter adapter;
    private CardType cardType;
    private OnClickListener listener;

    CardsAdapter$4(CardsAdapter adapter, CardType cardType, OnClickListener onClickListener) {
        this.adapter = adapter;
        this.cardType = cardType;
        this.listener = onClickListener;
    }

    /**
     * The event is sent first, so it is recorded even if the delegate then throws.
     */
    public void onClick(View view) {
        this.adapter.tracker.send(new EventBuilder().setCategory("Cards").setAction("Card primary action").setLabel(this.cardType.name()).build());
        this.listener.onClick(view);
    }
}
