// Stands in for a closed Google widget library: a round floating action button.
package com.google.android.libraries.quantum.fab;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button drawn as a filled circle, 56dp across in the normal size and 40dp in the mini
 * size, with its icon centred.
 */
public class FloatingActionButton extends ImageButton {
  public static final int SIZE_NORMAL = 0;
  public static final int SIZE_MINI = 1;

  private final ShapeDrawable circle = new ShapeDrawable(new OvalShape());
  private int size = SIZE_NORMAL;

  public FloatingActionButton(Context context) {
    this(context, null);
  }

  public FloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackground(circle);
    setScaleType(ScaleType.CENTER);
  }

  /** Sets the fill colour. */
  public void setColor(int color) {
    circle.getPaint().setColor(color);
    invalidate();
  }

  /** Sets the size: SIZE_NORMAL or SIZE_MINI. */
  public void setSize(int size) {
    this.size = size;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int diameterDp = size == SIZE_MINI ? 40 : 56;
    int diameter = (int) (diameterDp * getResources().getDisplayMetrics().density + 0.5f);
    setMeasuredDimension(
        resolveSize(diameter, widthMeasureSpec), resolveSize(diameter, heightMeasureSpec));
  }
}
