/*
 * Builds the AccountViewHolder for a newly inflated account row view.
 */
package unnamed;

import android.view.View;

public interface ViewHolderFactory {
  public abstract AccountViewHolder createViewHolder(View paramView);
}
