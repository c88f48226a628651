package com.google.android.apps.drx.android.mainactivity;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

/**
 * Plain holder for the last-updated footer view.
 */
class CardsAdapter$2 extends ViewHolder {
    CardsAdapter$2(CardsAdapter adapter, View view) {
        super(view);
    }
}
