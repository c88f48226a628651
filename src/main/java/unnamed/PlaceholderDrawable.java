/*
 * Solid color drawable in black with alpha 0x33, about 20%. Its intrinsic height is whatever the
 * public height field holds, 0 by default.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public final class PlaceholderDrawable extends ColorDrawable {
  public int height;

  public PlaceholderDrawable() {
    this(0x33000000);
  }

  private PlaceholderDrawable(int color) {
    super(color);
  }

  @Override
  public final int getIntrinsicHeight() {
    return height;
  }
}
