package com.google.android.apps.drx.android.mainactivity;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

/**
 * Plain holder for the standard dashboard card layout.
 */
class CardsAdapter$3 extends ViewHolder {
    CardsAdapter$3(CardsAdapter adapter, View view) {
        super(view);
    }
}
