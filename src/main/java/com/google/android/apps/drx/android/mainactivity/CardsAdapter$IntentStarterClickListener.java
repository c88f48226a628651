package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Starts one fixed intent from a fixed context on every click. The adapter wraps it in a tracking
 * listener for card primary actions, so the same intent object is reused on each tap.
 */
class CardsAdapter$IntentStarterClickListener implements OnClickListener {
    private final Context context;
    private final Intent intent;

    CardsAdapter$IntentStarterClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public void onClick(View view) {
        this.context.startActivity(this.intent);
    }
}
