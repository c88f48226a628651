/*
 * Vertical card that inflates the tutorial layout into itself and then appends a footer with the
 * tutorial text, which leaves the footer as the last child.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class TutorialCardView extends LinearLayout {
  public TutorialCardView(final Context context) {
    super(context);
    setOrientation(LinearLayout.VERTICAL);
    LayoutInflater.from(context).inflate(R.layout.tutorialCard, this, true);
    addView(new CardFooterView(context, context.getString(R.string.tutorialFooter)));
  }
}
