package com.google.android.apps.drx.android.mainactivity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Refresh trigger used by the not-ready card's footer.
 */
class CardsAdapter$1 implements OnClickListener {
    private CardsAdapter adapter;

    CardsAdapter$1(CardsAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        this.adapter.refreshListener.onRefresh();
    }
}
