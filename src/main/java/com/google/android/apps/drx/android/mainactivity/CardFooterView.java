/*
 * Footer row for a card, inflated from card_footer into the view itself. The one-argument form
 * hides the text; the two-argument form sets the given text and shows it.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

class CardFooterView extends FrameLayout {
    CardFooterView(Context context, String footerText) {
        this(context);
        ((TextView) findViewById(R.id.card_footer_text)).setText(footerText);
        findViewById(R.id.card_footer_text).setVisibility(View.VISIBLE);
    }

    CardFooterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.card_footer, this, true);
        findViewById(R.id.card_footer_text).setVisibility(View.GONE);
    }
}
