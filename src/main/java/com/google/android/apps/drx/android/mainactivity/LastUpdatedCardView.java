/*
 * Card view that inflates its layout, stores the given Clock and looks up a single TextView. Both
 * fields are package-visible, and this class sets no text itself.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.common.time.Clock;

public class LastUpdatedCardView extends FrameLayout {

  final Clock clock;
  final TextView lastUpdatedText;

  public LastUpdatedCardView(Clock clock, Context context) {
    super(context);
    this.clock = clock;
    LayoutInflater.from(context).inflate(R.layout.h, this, true);
    this.lastUpdatedText = (TextView) findViewById(R.id.o);
  }
}
