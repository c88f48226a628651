package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Placeholder content for a card whose data did not arrive. It inflates card_not_ready, appends a
 * footer with the not-ready text, and adds the result to itself.
 */
class CardNotReadyView extends FrameLayout {
    CardNotReadyView(Context context) {
        super(context);
        // Inflated without attaching so the footer can be added before the layout joins this view.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.card_not_ready, this, false);
        layout.addView(new CardFooterView(context, context.getString(R.string.card_not_ready_footer)));
        addView(layout);
    }
}
