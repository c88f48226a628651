/*
 * A LinearLayout with no added behavior; its three constructors pass straight to the parent so it
 * can be built in code or inflated from XML, with or without a default style.
 */
package com.google.android.apps.drx.android.savedfilterentityactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SavedFilterEntityView extends LinearLayout    {
  public SavedFilterEntityView(Context context)
  {
    super(context);
  }

  public SavedFilterEntityView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public SavedFilterEntityView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

}
