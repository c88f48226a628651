/*
 * Caches a row's avatar and title views, and either one may be null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class AccountViewHolder {
  public ImageView imageView;
  public TextView titleView;
}
